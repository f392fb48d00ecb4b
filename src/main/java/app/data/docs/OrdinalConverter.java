/*
 * Converts FabSize values for stored settings. Kind 0 maps an int ordinal to its FabSize, kind 1
 * maps any enum to its ordinal, and every other kind maps any non-null string to FabSize.M; the
 * two shared instances cover the first two kinds.
 */
package app.data.docs;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class OrdinalConverter extends Lambda implements Function1 {
    public final int kind;
    public static final OrdinalConverter fromOrdinal = new OrdinalConverter(1, 0);
    public static final OrdinalConverter toOrdinal = new OrdinalConverter(1, 1);

    public OrdinalConverter(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                // An ordinal outside FabSize.values() throws ArrayIndexOutOfBoundsException, and a
                // non-Number input fails the cast.
                int intValue = ((Number) obj).intValue();
                return FabSize.values()[intValue];
            }
            case 1: {
                Enum value = (Enum) obj;
                Intrinsics.checkNotNullParameter(value, "it");
                return value.ordinal();
            }
            default:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return FabSize.M;
        }
    }
}
