/*
 * Applies system-bar insets as padding to the settings screen's views, through two shared
 * instances that each take a view and its insets. The instance with kind 0 pads an AppBarLayout at
 * the top, and any other kind pads a RecyclerView at the bottom, so the views clear the top and
 * bottom system bars.
 */
package app.settings;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import graphics.path.Insets2;

import app.core.KotlinUnit;
import kotlin.jvm.functions.Function2;
import app.view.PaddingUtils;

import valnodex.KotlinChecks;
import kotlin.jvm.internal.Lambda;

public final class InsetsListener extends Lambda implements Function2 {
    /**
     * Both instances use arity 2 because invoke takes the target view and the insets.
     */
    public static final InsetsListener APP_BAR_INSETS = new InsetsListener(2, 0);
    public static final InsetsListener RECYCLER_INSETS = new InsetsListener(2, 1);
    public final int kind;

    public InsetsListener(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object target, Object insets) {
        // The target must match the kind, an AppBarLayout for 0 and a RecyclerView otherwise, or
        // the cast throws ClassCastException.
        switch (this.kind) {
            case 0: {
                AppBarLayout layout = (AppBarLayout) target;
                Insets2 insets2 = (Insets2) insets;
                KotlinChecks.checkNotNullParameter(layout, "$this$onInsetsFromSystemBars");
                KotlinChecks.checkNotNullParameter(insets2, "it");
                // Only the top padding is applied; the mask keeps the other sides unchanged.
                PaddingUtils.updatePadding(layout, null, insets2.top, null, null, 13);
                return KotlinUnit.INSTANCE;
            }
            default: {
                RecyclerView view = (RecyclerView) target;
                Insets2 insets2 = (Insets2) insets;
                KotlinChecks.checkNotNullParameter(view, "$this$onInsetsFromSystemBars");
                KotlinChecks.checkNotNullParameter(insets2, "it");
                // Only the bottom padding is applied; the mask keeps the other sides unchanged.
                PaddingUtils.updatePadding(view, null, null, null, insets2.bottom, 7);
                return KotlinUnit.INSTANCE;
            }
        }
    }
}
