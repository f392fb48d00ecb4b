/*
 * A single lambda class whose kind picks its behaviour. Kind 0 maps an int to a RecMode, kind 1
 * maps an enum to its ordinal, and kinds 2 and 3 set fixed dialog messages. Any other kind returns
 * a CallbackDelegate's value. Kinds 0 and 1 form the read and write pair for the stored recording
 * mode.
 */
package app.rec;

import app.alert.DialogBuilder;

public final class EnumPrefFunction extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function1<Object, Object> {
    /**
     * Shared instances, one per kind, all created with arity 1; only the zero and one instances
     * are used in AudioSessionState.
     */
    public static final EnumPrefFunction modeFourInstance = new EnumPrefFunction(1, 4);
    public static final EnumPrefFunction modeOneInstance = new EnumPrefFunction(1, 1);
    public static final EnumPrefFunction modeThreeInstance = new EnumPrefFunction(1, 3);
    public static final EnumPrefFunction modeTwoInstance = new EnumPrefFunction(1, 2);
    public static final EnumPrefFunction modeZeroInstance = new EnumPrefFunction(1, 0);
    public final int kind;

    public EnumPrefFunction(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // For example, 2 maps to RecMode.values()[2]. A number outside the array throws
                // ArrayIndexOutOfBoundsException.
                int intValue = ((Number) obj).intValue();
                return RecMode.values()[intValue];
            case 1:
                // The reverse of case 0: any enum yields its ordinal as an Integer, so a value
                // written here reads back to the same constant only while RecMode's order stays
                // unchanged.
                Enum enumR = (Enum) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(enumR, "it");
                return Integer.valueOf(enumR.ordinal());
            case 2:
                DialogBuilder dialogBuilder = (DialogBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogBuilder, "$this$show");
                dialogBuilder.setMessage(2131886215);
                return kotlin.Unit.INSTANCE;
            case 3:
                DialogBuilder dialogBuilder2 = (DialogBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogBuilder2, "$this$show");
                dialogBuilder2.setMessage(2131886207);
                return kotlin.Unit.INSTANCE;
            default:
                // Reached for kind 4 and for any kind above 3.
                CallbackDelegate callbackDelegate = (CallbackDelegate) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callbackDelegate, "$this$callbackBy");
                return callbackDelegate.value;
        }
    }
}
