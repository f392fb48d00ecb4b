/*
 * Supplies fixed default values as zero-argument Kotlin functions: each instance stores a kind,
 * and invoke switches on it, returning the Long 1 for kind 0, the Integer 10 for kind 1 and
 * Boolean true for every other kind. The shared instances are created once as static fields, and
 * the aliases below point at those same objects rather than creating new ones.
 */
package app.data.docs;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ConstantSupplier extends Lambda<Object> implements Function0<Object> {
    public final int kind;

    public ConstantSupplier(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return 1L;
            case 1:
                return 10;
            case 2:
                return true;
            case 3:
                return true;
            default:
                return true;
        }
    }

    public static final ConstantSupplier ONE_LONG = new ConstantSupplier(0, 0);
    public static final ConstantSupplier TEN_INT = new ConstantSupplier(0, 1);
    public static final ConstantSupplier TRUE_FIRST = new ConstantSupplier(0, 2);
    public static final ConstantSupplier TRUE_SECOND = new ConstantSupplier(0, 3);

    // The same instances under the names SettingsStore gives them.
    public static final ConstantSupplier DEFAULT_HISTORY_SIZE = TEN_INT;
    public static final ConstantSupplier DEFAULT_INPUT_LINES = TRUE_FIRST;
    public static final ConstantSupplier DEFAULT_ZOOM_TEXT_SIZE = TRUE_SECOND;
}
