package app.ui;

/**
 * Wraps a state. Kind 0 routes writes through a property delegate; any other kind reports old and
 * new values to a listener. Every other call goes straight to the wrapped state.
 */
public final class DelegatingMutableState implements l4.O_2 {
    public final Object listener;
    public final l4.O_2 state;
    public final int kind;
    public final l4.O_2 delegate;

    /**
     * state and delegate hold the same object. listener must be an a4.a_2 for kind 0 and a W3.o_2
     * otherwise, or writes fail on the cast.
     */
    public DelegatingMutableState(l4.O_2 wrapped, Object owner, int kind) {
        this.kind = kind;
        this.state = wrapped;
        this.listener = owner;
        this.delegate = wrapped;
    }

    @Override
    public final Object a(Object value, N3.d_2 continuation) {
        switch (this.kind) {
            case 0:
                return this.delegate.a(value, continuation);
            default:
                return this.delegate.a(value, continuation);
        }
    }

    @Override
    public final Object b(l4.i flowCollector, N3.d_2 continuation) {
        switch (this.kind) {
            case 0:
                return this.delegate.b(flowCollector, continuation);
            default:
                return this.delegate.b(flowCollector, continuation);
        }
    }

    @Override
    public final boolean c(Object expect, Object update) {
        switch (this.kind) {
            case 0: {
                e4.c_2[] properties = FlowDelegates.PROPERTIES;
                e4.c_2 property = properties[0];
                a4.a_2 propertyDelegate = (a4.a_2) this.listener;
                // The delegate may alter the value. What gets stored is what it returns, not
                // update.
                propertyDelegate.b(null, property, update);
                Object value = propertyDelegate.h(null, properties[0]);
                // The swap compares expect against the delegate's result, not against update.
                return this.state.c(expect, value);
            }
            default: {
                l4.O_2 target = this.state;
                // The listener runs even when the swap fails. It receives expect as the old value
                // and whatever the state now holds.
                boolean ret = target.c(expect, update);
                ((W3.o_2) this.listener).i(expect, target.getValue());
                return ret;
            }
        }
    }

    @Override
    public final void d() {
        switch (this.kind) {
            case 0:
                this.delegate.d();
                break;
            default:
                this.delegate.d();
                break;
        }
    }

    @Override
    public final Object getValue() {
        switch (this.kind) {
            case 0:
                return this.state.getValue();
            default:
                return this.state.getValue();
        }
    }

    @Override
    public final boolean j(Object value) {
        switch (this.kind) {
            case 0:
                return this.delegate.j(value);
            default:
                return this.delegate.j(value);
        }
    }

    @Override
    public final l4.f0_2 l() {
        switch (this.kind) {
            case 0:
                return this.delegate.l();
            default:
                return this.delegate.l();
        }
    }

    @Override
    public final void setValue(Object update) {
        switch (this.kind) {
            case 0: {
                e4.c_2[] properties = FlowDelegates.PROPERTIES;
                e4.c_2 property = properties[0];
                a4.a_2 propertyDelegate = (a4.a_2) this.listener;
                propertyDelegate.b(null, property, update);
                Object value = propertyDelegate.h(null, properties[0]);
                this.state.setValue(value);
                break;
            }
            default: {
                l4.O_2 target = this.state;
                // Read before the write so the listener gets both the previous and the stored
                // value.
                Object old = target.getValue();
                target.setValue(update);
                ((W3.o_2) this.listener).i(old, target.getValue());
                break;
            }
        }
    }
}
