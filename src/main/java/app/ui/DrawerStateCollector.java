/*
 * Suspend block run with one value: i builds a fresh copy through m with that value bound, then
 * runs q on it, which reads the value as a Boolean, stores it in the back callback's a field and
 * calls b on the callback's c when c is set.
 */
package app.ui;

public final class DrawerStateCollector extends P3.j_2 implements W3.o_2 {
    public final DrawerBackCallback $callback;
    public Object value;

    public DrawerStateCollector(N3.d_2 continuation, DrawerBackCallback onBackPressedCallback) {
        super(2, continuation);
        this.$callback = onBackPressedCallback;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        DrawerStateCollector collector = (DrawerStateCollector) m((N3.d_2) obj2, obj);
        J3.u_2 unit = J3.u_2.a;
        collector.q(unit);
        return unit;
    }

    @Override
    public final N3.d_2 m(N3.d_2 continuation, Object obj) {
        DrawerStateCollector collector = new DrawerStateCollector(continuation, this.$callback);
        collector.value = obj;
        return collector;
    }

    @Override
    public final Object q(Object obj) {
        X2.b_2.t0(obj);
        // A null or non-Boolean value fails here, on the unboxing or the cast.
        boolean enabled = (Boolean) this.value;
        DrawerBackCallback callback = this.$callback;
        callback.a = enabled;
        W3.a_2 onEnabledChanged = callback.c;
        if (onEnabledChanged != null) {
            onEnabledChanged.b();
        }
        return J3.u_2.a;
    }
}
