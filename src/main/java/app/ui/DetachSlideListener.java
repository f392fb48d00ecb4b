/*
 * Repositions a slide when a watched view leaves the window. It handles only one detach, then
 * unregisters itself. A laid-out slide below the top with animation on keeps its current Y. Any
 * other slide is re-anchored to the view the snackbar helper resolves, and with no resolved view
 * the slide is finished.
 */
package app.ui;

import android.view.View;

import valnodex.KotlinChecks;
import slide.SlideState;
import slide.SlideView;
import snackbar.SlideFinisher;
import views.ViewPoster;

public final class DetachSlideListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final SlideState state;
    public final boolean $animate;
    public final SnackbarHelper swipe;
    public final View anchor;

    public DetachSlideListener(View view, SlideState state, boolean z, SnackbarHelper snackbar, View view2) {
        this.view = view;
        this.state = state;
        this.$animate = z;
        this.swipe = snackbar;
        this.anchor = view2;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        this.view.removeOnAttachStateChangeListener(this);
        SlideState state = this.state;
        // A slide that is not laid out is treated as Y 0, which always sends it down the re-anchor
        // path.
        boolean isLaidOut = state.view.isLaidOut();
        SlideView view2 = state.view;
        float fY;
        if (isLaidOut) {
            fY = view2.getY();
        } else {
            fY = 0.0f;
        }
        boolean z = false;
        // Only a positive Y combined with the animate flag keeps the slide in place. The anchor is
        // cleared, anchorAttached is reset, and the saved Y is posted back to the view through
        // SetYRunnable.
        if (fY > 0.0f && this.$animate) {
            // keep the current position until the next draw
            state.anchorAttached = false;
            state.setAnchor(null);
            KotlinChecks.checkNotNullExpressionValue(view2, "getView(...)");
            ViewPoster.post(view2, new SetYRunnable(view2, fY));
        } else {
            SnackbarHelper snackbar = this.swipe;
            View anchor = this.anchor;
            // resolveAnchor receives the anchor captured at construction and the view that just
            // detached.
            state.setAnchor(snackbar.resolveAnchor(anchor, view));
            // z is always false here, so anchorAttached becomes true exactly when resolveAnchor
            // returned a view.
            state.anchorAttached = state.getAnchor() != null ? true : z;
            if (state.getAnchor() == null) {
                // With no anchor found, SlideFinisher gets the state together with the original
                // anchor.
                SlideFinisher.apply(state, anchor);
            }
        }
    }
}
