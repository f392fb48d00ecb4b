/*
 * One-argument function bound to a slide state, with behaviour chosen by kind. Kind 0 takes a
 * Boolean and passes the state's animation callback to the object from Ad.K(), through P for true
 * and Q for false. Any other kind takes a non-null view and dismisses the state with code 3.
 */
package app.ui;

import android.view.View;

import com.google.android.gms.internal.ads.Ad;

import kotlin.jvm.functions.Function1;
import core.KotlinUnit;
import valnodex.KotlinChecks;
import kotlin.jvm.internal.Lambda;
import slide.SlideAnimation;
import slide.SlideBase;
import slide.SlideState;

public final class StateLambda extends Lambda implements Function1 {
    public final int kind;
    public final SlideState $this_setupSwipeRefresh;

    public StateLambda(SlideState slideState, int i) {
        super(1);
        this.kind = i;
        this.$this_setupSwipeRefresh = slideState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                // Unboxing means a null argument throws NullPointerException here.
                boolean z = (Boolean) obj;
                SlideBase this_setupSwipeRefresh = $this_setupSwipeRefresh;
                KotlinChecks.checkNotNullParameter(this_setupSwipeRefresh, "<this>");
                SlideAnimation slideAnimation = this_setupSwipeRefresh.callback;
                if (z) {
                    Ad.K().P(slideAnimation);
                } else {
                    Ad.K().Q(slideAnimation);
                }
                return KotlinUnit.INSTANCE;
            }
            default:
                KotlinChecks.checkNotNullParameter((View) obj, "$this$swipeToDismissRelative");
                // The view is only null-checked, so the state is dismissed no matter which view is
                // passed.
                $this_setupSwipeRefresh.dismiss(3);
                return KotlinUnit.INSTANCE;
        }
    }
}
