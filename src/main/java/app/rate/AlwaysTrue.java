/*
 * Zero-argument function singleton that always returns Boolean.TRUE; RateHelper passes it as the
 * default supplier for its fallback preference.
 */
package app.rate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlwaysTrue extends Lambda<Object> implements Function0<Object> {
    public static final AlwaysTrue INSTANCE = new AlwaysTrue(0);

    public AlwaysTrue(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Boolean.TRUE;
    }
}
