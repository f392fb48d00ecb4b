/*
 * No-argument function that returns a fixed default: Integer 0 for kind 0, Long 0 for kind 1, and
 * Unit for any other kind. PreferenceDelegates uses the two shared instances as fallback defaults
 * for int and long preferences.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class DefaultValueProvider extends Lambda<Object> implements Function0<Object> {
    public static final DefaultValueProvider zeroInt = new DefaultValueProvider(0, 0);
    public static final DefaultValueProvider zeroLong = new DefaultValueProvider(0, 1);
    public final int kind;

    /**
     * The first argument goes to Lambda as the arity, and the second selects the kind.
     */
    public DefaultValueProvider(int i, int i1) {
        super(i);
        kind = i1;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return 0;
            case 1:
                return 0L;
            default:
                return Unit.INSTANCE;
        }
    }
}
