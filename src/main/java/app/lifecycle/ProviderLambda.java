package app.lifecycle;

import java.util.List;
import java.util.Locale;

import app.adapters.ThemeMode;
import app.functional.Action0;
import app.functional.UnaryFunction;
import app.rec.RecognitionMode;
import collections.EmptyList;
import notices.NoticeBuilder;
import valnodex.KotlinChecks;
import valnodex.Lambda;
import runtime.KotlinUnit;

/**
 * Behaviour is chosen by kind. Kinds 0, 8 and 10 fill a NoticeBuilder, 1 to 7 and 9 return a value
 * for a String key, and 11 and any other kind just run the provider.
 */
public final class ProviderLambda extends Lambda implements UnaryFunction {
    public final int kind;
    public final Action0 provider;

    public ProviderLambda(int kind, Action0 action0) {
        super(1);
        this.kind = kind;
        this.provider = action0;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool;
        Integer num;
        Long l;
        Locale locale;
        List list;
        // The String argument is only null-checked and otherwise ignored. Kinds 1 to 4 need a
        // non-null provider whose result has the cast type, or they throw.
        switch (this.kind) {
            case 0:
                NoticeBuilder builder = (NoticeBuilder) obj;
                KotlinChecks.checkNotNullParameter(builder, "$this$show");
                builder.setText(2131886572);
                // The undo listener's own kind (0, 1 or 2) must match the notice it belongs to.
                builder.setAction(2131886577, new UndoClickListener(0, this.provider));
                return KotlinUnit.INSTANCE;
            case 1:
                KotlinChecks.checkNotNullParameter((String) obj, "it");
                bool = (Boolean) this.provider.get();
                return bool;
            case 2:
                KotlinChecks.checkNotNullParameter((String) obj, "it");
                num = (Integer) this.provider.get();
                return num;
            case 3:
                KotlinChecks.checkNotNullParameter((String) obj, "it");
                l = (Long) this.provider.get();
                return l;
            case 4:
                KotlinChecks.checkNotNullParameter((String) obj, "it");
                locale = (Locale) this.provider.get();
                return locale;
            case 5:
                KotlinChecks.checkNotNullParameter((String) obj, "it");
                Action0 action0 = this.provider;
                // Both a null provider and a null result fall back to the empty list.
                return (action0 == null || (list = (List) action0.get()) == null) ? EmptyList.INSTANCE : list;
            case 6:
                KotlinChecks.checkNotNullParameter((String) obj, "it");
                Action0 action02 = this.provider;
                // A null provider or a null result gives Continuous.
                RecognitionMode mode = action02 != null ? (RecognitionMode) action02.get() : null;
                return mode != null ? mode : RecognitionMode.Continuous;
            case 7:
                KotlinChecks.checkNotNullParameter((String) obj, "it");
                Action0 action03 = this.provider;
                return (action03 == null || (list = (List) action03.get()) == null) ? com.google.android.gms.internal.play_billing.C_2.N(null) : list;
            case 8:
                NoticeBuilder builder2 = (NoticeBuilder) obj;
                KotlinChecks.checkNotNullParameter(builder2, "$this$show");
                builder2.setText(2131886243);
                builder2.setAction(2131886308, new UndoClickListener(1, this.provider));
                return KotlinUnit.INSTANCE;
            case 9:
                KotlinChecks.checkNotNullParameter((String) obj, "it");
                Action0 action04 = this.provider;
                // A null provider or a null result gives ThemeMode.System.
                ThemeMode themeMode = action04 != null ? (ThemeMode) action04.get() : null;
                return themeMode != null ? themeMode : ThemeMode.System;
            case 10:
                NoticeBuilder builder3 = (NoticeBuilder) obj;
                KotlinChecks.checkNotNullParameter(builder3, "$this$show");
                // Unlike kinds 0 and 8, this notice sets its own duration before the text and
                // action.
                builder3.duration = -2;
                builder3.setText(2131886311);
                builder3.setAction(2131886194, new UndoClickListener(2, this.provider));
                return KotlinUnit.INSTANCE;
            case 11:
                this.provider.get();
                return KotlinUnit.INSTANCE;
            default:
                this.provider.get();
                return KotlinUnit.INSTANCE;
        }
    }
}
