/*
 * Lambda that passes a banner layout and its Insets2 to FocusHelper.applyInsets and returns Unit.
 * The left and top values are always passed; the right value is passed only when isCollapsible is
 * true, and null otherwise.
 */
package ads2;

import graphics.path.Insets2;
import kotlinbase.KotlinUnit;
import viewpadding.FocusHelper;
import valnodex.KotlinChecks;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import tech.dravalia.ads.banner.DefaultBannerAdLayout;

public final class BannerLayoutUpdater extends Lambda implements Function2 {

    public final boolean isCollapsible;

    public BannerLayoutUpdater(boolean isCollapsible) {
        super(2);
        this.isCollapsible = isCollapsible;
    }

    @Override
    public final Object invoke(Object field, Object p1) {
        var layout = (DefaultBannerAdLayout) field;
        var insets = (Insets2) p1;
        // Both arguments are null-checked before use, so a missing layout or missing insets fails
        // at this point.
        KotlinChecks.checkNotNullParameter(insets, "it");
        KotlinChecks.checkNotNull(layout);
        FocusHelper.applyInsets(
                layout,
                insets.left,
                null,
                insets.top,
                (isCollapsible != true) ? null : insets.right,
                2
        );
        return KotlinUnit.INSTANCE;
    }
}
