/*
 * One-argument function whose behavior is picked by kind. Some kinds set up a notice with text and
 * an action bound to the provider. Some return the provider's value as a typed default with a
 * fallback, and the rest just run the provider. The kind is fixed at construction, so one class
 * serves many call sites.
 */
package app.lifecycle;

import ru.dravalia.writebyvoice.R;
import java.util.List;
import java.util.Locale;

import app.adapters.ThemeOption;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.rec.RecMode;
import kotlin.collections.CollectionsKt;
import com.google.android.material.snackbar.Snackbar;
import notices.NoticeBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ProviderLambda extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke; any kind other than 0 to 11 falls to the default, which acts
     * like 11.
     */
    public final int kind;
    public final Function0 provider;

    public ProviderLambda(int kind, Function0 action0) {
        super(1);
        this.kind = kind;
        this.provider = action0;
    }

    @Override
    public final Object invoke(Object obj) {
        List list;
        switch (this.kind) {
            case 0:
                // Kinds 0, 8 and 10 expect a NoticeBuilder and return Unit. Each passes 0, 1 or 2
                // in turn to UndoClickListener along with the provider.
                NoticeBuilder builder = (NoticeBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$show");
                builder.setText(2131886572);
                builder.setAction(2131886577, new UndoClickListener(0, this.provider));
                return Unit.INSTANCE;
            case 1:
                // Kinds 1 to 7 and 9 expect a non-null String, which is checked but not otherwise
                // used. Kinds 1 to 4 call the provider with no null fallback and cast its result.
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return (Boolean) this.provider.invoke();
            case 2:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return (Integer) this.provider.invoke();
            case 3:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return (Long) this.provider.invoke();
            case 4:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return (Locale) this.provider.invoke();
            case 5:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                Function0 action0 = this.provider;
                // An absent provider or a null list both give an empty list.
                return (action0 == null || (list = (List) action0.invoke()) == null) ? CollectionsKt.emptyList() : list;
            case 6:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                Function0 action02 = this.provider;
                RecMode mode = action02 != null ? (RecMode) action02.invoke() : null;
                // Falls back to RecMode.Continuous when the provider is absent or returns null.
                return mode != null ? mode : RecMode.Continuous;
            case 7:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                Function0 action03 = this.provider;
                // Unlike kind 5, the fallback here is a one-element list holding null, not an
                // empty list.
                return (action03 == null || (list = (List) action03.invoke()) == null) ? CollectionsKt.listOf((Object) null) : list;
            case 8:
                NoticeBuilder builder2 = (NoticeBuilder) obj;
                Intrinsics.checkNotNullParameter(builder2, "$this$show");
                builder2.setText(2131886243);
                builder2.setAction(2131886308, new UndoClickListener(1, this.provider));
                return Unit.INSTANCE;
            case 9:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                Function0 action04 = this.provider;
                ThemeOption themeMode = action04 != null ? (ThemeOption) action04.invoke() : null;
                // Falls back to ThemeOption.System when there is no provider or it yields null.
                return themeMode != null ? themeMode : ThemeOption.System;
            case 10:
                NoticeBuilder builder3 = (NoticeBuilder) obj;
                Intrinsics.checkNotNullParameter(builder3, "$this$show");
                // Only this notice stays until dismissed, with Snackbar.LENGTH_INDEFINITE, and its
                // action uses the install string.
                builder3.duration = Snackbar.LENGTH_INDEFINITE;
                builder3.setText(2131886311);
                builder3.setAction(R.string.install, new UndoClickListener(2, this.provider));
                return Unit.INSTANCE;
            case 11:
                // Runs the provider for its side effects and drops its result.
                this.provider.invoke();
                return Unit.INSTANCE;
            default:
                this.provider.invoke();
                return Unit.INSTANCE;
        }
    }
}
