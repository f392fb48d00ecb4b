/*
 * Wraps a MutableStateFlow so that writes made through setValue or compareAndSet also reach a
 * listener, while reads, collection, emit, tryEmit, the replay cache and the subscription count go
 * to the wrapped flow unchanged. With kind 0 a write first goes into a Kotlin property delegate,
 * and the flow then receives whatever that delegate reads back. With any other kind the flow is
 * written first and a two-argument function is told the before and after values.
 */
package app.ui;

public final class DelegatingMutableState implements kotlinx.coroutines.flow.MutableStateFlow {
    public final Object listener;
    public final kotlinx.coroutines.flow.MutableStateFlow state;
    /**
     * Selects how writes are routed: 0 takes the property-delegate path and any other number the
     * callback path; the other methods switch on it, but both of their branches are identical.
     */
    public final int kind;
    public final kotlinx.coroutines.flow.MutableStateFlow delegate;

    /**
     * state and delegate hold the same object. listener must be a ReadWriteProperty for kind 0 and a Function2
     * otherwise, or writes fail on the cast.
     */
    public DelegatingMutableState(kotlinx.coroutines.flow.MutableStateFlow wrapped, Object owner, int kind) {
        this.kind = kind;
        this.state = wrapped;
        this.listener = owner;
        this.delegate = wrapped;
    }

    /**
     * emit and tryEmit write to the flow directly and never reach the listener, so only setValue
     * and compareAndSet keep it in step.
     */
    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                return this.delegate.emit(value, continuation);
            default:
                return this.delegate.emit(value, continuation);
        }
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                return this.delegate.collect(flowCollector, continuation);
            default:
                return this.delegate.collect(flowCollector, continuation);
        }
    }

    @Override
    public final boolean compareAndSet(Object expect, Object update) {
        switch (this.kind) {
            case 0: {
                kotlin.reflect.KProperty[] properties = FlowDelegates.PROPERTIES;
                kotlin.reflect.KProperty property = properties[0];
                // The update is stored in the delegate before the compare, so the property holds
                // it even when the flow's compare fails; the value compared in is the one read
                // back, which may differ from update.
                kotlin.properties.ReadWriteProperty propertyDelegate = (kotlin.properties.ReadWriteProperty) this.listener;
                propertyDelegate.setValue(null, property, update);
                Object value = propertyDelegate.getValue(null, properties[0]);
                return this.state.compareAndSet(expect, value);
            }
            default: {
                kotlinx.coroutines.flow.MutableStateFlow target = this.state;
                boolean ret = target.compareAndSet(expect, update);
                ((kotlin.jvm.functions.Function2) this.listener).invoke(expect, target.getValue());
                return ret;
            }
        }
    }

    @Override
    public final void resetReplayCache() {
        switch (this.kind) {
            case 0:
                this.delegate.resetReplayCache();
                break;
            default:
                this.delegate.resetReplayCache();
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
    public final java.util.List getReplayCache() {
        return this.state.getReplayCache();
    }

    @Override
    public final boolean tryEmit(Object value) {
        switch (this.kind) {
            case 0:
                return this.delegate.tryEmit(value);
            default:
                return this.delegate.tryEmit(value);
        }
    }

    @Override
    public final kotlinx.coroutines.flow.StateFlow getSubscriptionCount() {
        switch (this.kind) {
            case 0:
                return this.delegate.getSubscriptionCount();
            default:
                return this.delegate.getSubscriptionCount();
        }
    }

    @Override
    public final void setValue(Object update) {
        switch (this.kind) {
            case 0: {
                kotlin.reflect.KProperty[] properties = FlowDelegates.PROPERTIES;
                kotlin.reflect.KProperty property = properties[0];
                kotlin.properties.ReadWriteProperty propertyDelegate = (kotlin.properties.ReadWriteProperty) this.listener;
                propertyDelegate.setValue(null, property, update);
                Object value = propertyDelegate.getValue(null, properties[0]);
                this.state.setValue(value);
                break;
            }
            default: {
                kotlinx.coroutines.flow.MutableStateFlow target = this.state;
                // Captured before the write so the callback gets old and new: at 3, setValue(5)
                // reports (3, 5), and setValue(3) still reports (3, 3) though the flow emits
                // nothing for an equal value.
                Object old = target.getValue();
                target.setValue(update);
                ((kotlin.jvm.functions.Function2) this.listener).invoke(old, target.getValue());
                break;
            }
        }
    }
}
