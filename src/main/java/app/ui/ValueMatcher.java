/*
 * Two-argument function whose behaviour depends on mode: mode 0 calls selector with the second
 * argument only when the two arguments differ and returns Unit; any other mode applies selector to
 * both and returns whether the results are equal.
 */
package app.ui;

public final class ValueMatcher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 selector;
    public final int mode;

    public ValueMatcher(int mode, kotlin.jvm.functions.Function1 selector) {
        super(2);
        this.mode = mode;
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object target, Object value) {
        switch (this.mode) {
            case 0:
                if (!kotlin.jvm.internal.Intrinsics.areEqual(target, value)) {
                    this.selector.invoke(value);
                }
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "$this$callback");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "it");
                kotlin.jvm.functions.Function1 selectorFunction = this.selector;
                // Example: with a selector giving string length, ("ab", "cd") returns true though
                // the strings differ.
                Object targetResult = selectorFunction.invoke(target);
                Object valueResult = selectorFunction.invoke(value);
                return kotlin.jvm.internal.Intrinsics.areEqual(targetResult, valueResult);
        }
    }
}
