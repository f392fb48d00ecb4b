/*
 * Applies system-bar insets as padding to the app bars. APP_BAR_INSETS sets an AppBarLayout's top
 * padding from the insets' top, and BOTTOM_BAR_INSETS sets a BottomAppBar's bottom padding from
 * their bottom. Both are shared two-argument function instances that differ only in index.
 */
package app.lifecycle;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;

import app.view.FocusHelper;
import graphics.path.Insets2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InsetsApplier extends Lambda implements Function2 {
    public static final InsetsApplier APP_BAR_INSETS;

    public static final InsetsApplier BOTTOM_BAR_INSETS;

    @Override
    public final Object invoke(Object obj, Object obj1) {
        // Index 0 expects an AppBarLayout; any other index is treated as a BottomAppBar, so a
        // wrong pairing of index and view fails at the cast.
        switch (this.index) {
            case 0: {
                AppBarLayout onInsetsFromSystemBars = (AppBarLayout) obj;
                Insets2 it = (Insets2) obj1;
                // A null view or null insets throw here before any padding changes.
                Intrinsics.checkNotNullParameter(onInsetsFromSystemBars, "$this$onInsetsFromSystemBars");
                Intrinsics.checkNotNullParameter(it, "it");
                FocusHelper.applyPadding(onInsetsFromSystemBars, null, it.top, null, null, 13);
                return Unit.INSTANCE;
            }
            default: {
                BottomAppBar onInsetsFromSystemBarsAndIme = (BottomAppBar) obj;
                Insets2 it2 = (Insets2) obj1;
                Intrinsics.checkNotNullParameter(onInsetsFromSystemBarsAndIme, "$this$onInsetsFromSystemBarsAndIme");
                Intrinsics.checkNotNullParameter(it2, "it");
                FocusHelper.applyPadding(onInsetsFromSystemBarsAndIme, null, null, null, it2.bottom, 7);
                return Unit.INSTANCE;
            }
        }
    }

    public InsetsApplier(int i, int i1) {
        // The first argument is the arity given to Lambda; both instances pass 2, matching
        // invoke's two parameters.
        super(i);
        this.index = i1;
    }

    public final int index;

    static {
        InsetsApplier insetsApplier1 = new InsetsApplier(2, 0);
        APP_BAR_INSETS = insetsApplier1;
        InsetsApplier insetsApplier2 = new InsetsApplier(2, 1);
        BOTTOM_BAR_INSETS = insetsApplier2;
    }
}
