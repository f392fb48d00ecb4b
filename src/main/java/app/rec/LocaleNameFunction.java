package app.rec;

import android.content.Context;

import java.util.Locale;

public final class LocaleNameFunction extends X3.h_2 implements W3.k_2 {
    public final int kind;
    public final Context context;

    public LocaleNameFunction(Context context, int i) {
        super(1);
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object k(Object obj) {
        // Kind 0 maps a Locale to a string through LocaleNames.languageTag. Any other kind treats
        // the input as a string resource id.
        switch (this.kind) {
            case 0:
                Locale locale = (Locale) obj;
                CoroutineScopeLike.INSTANCE.getClass();
                return LocaleNames.languageTag(locale, this.context);
            default:
                int intValue = ((Number) obj).intValue();
                String string = this.context.getString(intValue);
                X3.g_2.d(string, "getString(...)");
                return string;
        }
    }
}
