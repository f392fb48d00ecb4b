/*
 * A Function1 whose kind picks the mapping. Kind 0 returns LocaleNames.languageTag for a Locale
 * using the stored context. Any other kind reads its input as a string resource id and returns
 * context.getString for it.
 */
package app.rec;

import android.content.Context;

import java.util.Locale;

public final class LocaleNameFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Context context;

    public LocaleNameFunction(Context context, int i) {
        super(1);
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Locale locale = (Locale) obj;
                LocaleNames.INSTANCE.getClass();
                return LocaleNames.INSTANCE.languageTag(locale, this.context);
            default:
                // Reached for every kind other than 0. The input must be a Number, and its int
                // value is used as the resource id.
                int intValue = ((Number) obj).intValue();
                String string = this.context.getString(intValue);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
        }
    }
}
