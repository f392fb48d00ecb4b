/*
 * Deferred zero-argument action that attaches a slide state to a view through the snackbar helper,
 * passing the animate flag, and then shows the slide. It returns Unit.
 */
package app.ui;

import android.view.View;

import app.functional.Action0;
import core.KotlinUnit;
import kotlin.jvm.internal.Lambda;
import slide.SlideState;

public final class DismissAction extends Lambda implements Action0 {
    public final SnackbarHelper $swipe;
    public final SlideState $this_followTransitionWithAlpha;
    public final View $view;
    public final boolean $animate;

    public DismissAction(SnackbarHelper snackbar, SlideState slideState, View view, boolean z) {
        super(0);
        this.$swipe = snackbar;
        this.$this_followTransitionWithAlpha = slideState;
        this.$view = view;
        this.$animate = z;
    }

    @Override
    public final Object invoke() {
        SnackbarHelper snackbar = this.$swipe;
        SlideState slideState = this.$this_followTransitionWithAlpha;
        // Attachment runs before show(), so anything attachSnackbar sets on the state is already
        // in place when the slide is shown.
        snackbar.attachSnackbar(slideState, this.$view, this.$animate);
        slideState.show();
        return KotlinUnit.INSTANCE;
    }
}
