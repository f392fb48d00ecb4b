/*
 * Zero-argument function that applies a one-argument function to a captured key. In
 * PreferenceDelegates it wraps the default-value lambda and becomes a lazily computed default for
 * a preference. Every kind takes the same path, so kind does not change the result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PrefGetter extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final Function1 $reader;
    public final String $key;

    public PrefGetter(Function1 unaryFunction, String str, int i) {
        // Arity 0 matches Function0: the key is captured here and not passed in at call time.
        super(0);
        kind = i;
        $reader = unaryFunction;
        $key = str;
    }

    @Override
    public final Object invoke() {
        Function1 unaryFunction = $reader;
        String str = $key;
        switch (kind) {
            case 0:
                return unaryFunction.invoke(str);
            case 1:
                return unaryFunction.invoke(str);
            case 2:
                return unaryFunction.invoke(str);
            default:
                return unaryFunction.invoke(str);
        }
    }
}
