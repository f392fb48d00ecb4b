package app.ui;

/**
 * Mode 0 calls selector with value only when target and value differ. Any other mode compares
 * selector results for both arguments, which must be non-null.
 */
public final class ValueMatcher extends X3.h_2 implements W3.o_2 {
    public final W3.k_2 selector;
    public final int mode;

    public ValueMatcher(int mode, W3.k_2 selector) {
        super(2);
        this.mode = mode;
        this.selector = selector;
    }

    @Override
    public final Object i(Object target, Object value) {
        switch (this.mode) {
            case 0:
                if (!X3.g_2.a(target, value)) {
                    this.selector.k(value);
                }
                return J3.u_2.a;
            default:
                X3.g_2.e(target, "$this$callback");
                X3.g_2.e(value, "it");
                W3.k_2 selectorFunction = this.selector;
                // The selector runs twice per call, once for each argument.
                Object targetResult = selectorFunction.k(target);
                Object valueResult = selectorFunction.k(value);
                return X3.g_2.a(targetResult, valueResult);
        }
    }
}
