/*
 * Lets a view be dragged sideways and either settles it back or throws it off screen and dismisses
 * it. While scrolling, onScroll moves the view with the finger, clamped to the allowed directions.
 * A fling calls settle, which either snaps the view back to 0 or calls slideOut. slideOut animates
 * the view off screen and runs the dismiss action when the animation ends. onDown returns true so
 * the gesture detector keeps delivering the later scroll and fling events, and a single tap is
 * passed on as a normal click.
 */
package app.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function1;
import app.runnables.DismissAction;
import app.util.FocusHelper;
import app.widget.SwipeableView;
import valnodex.KotlinChecks;

public final class SwipeDismissListener extends GestureDetector.SimpleOnGestureListener {
    public final View view;
    public final boolean allowSwipeLeft;
    public final boolean allowSwipeRight;

    /**
     * Receives the dismiss through DismissAction, which is given this function and the view once
     * the slide-out animation ends.
     */
    public final Function1 onDismiss;

    public SwipeDismissListener(SwipeableView view, boolean allowSwipeLeft, boolean allowSwipeRight, DismissCallback onDismiss) {
        this.view = view;
        this.allowSwipeLeft = allowSwipeLeft;
        this.allowSwipeRight = allowSwipeRight;

        this.onDismiss = onDismiss;
    }

    /**
     * Decides where the view ends up after a fling, in three steps. A drag shorter than 10dp
     * always snaps back. A slow fling, under 100 px/s either way, slides out only past 70% of the
     * width: width 400 with translation 300 gives 0.75, so the view slides out in the direction it
     * was dragged. A fast fling snaps back if its direction is not allowed, and otherwise slides
     * out in the fling direction.
     */
    public final void settle(float velocityX) {
        var view = this.view;
        var tx = Math.abs(view.getTranslationX());
        Context context = view.getContext();
        KotlinChecks.checkNotNullExpressionValue(context, "getContext(...)");
        if (tx < AppUtils.dpToPx(context, 10)) {
            view.animate().translationX(0);
            return;
        }
        if (Math.abs(velocityX) < 100) {
            float progress = Math.abs(view.getTranslationX()) / view.getWidth();
            // The width check comes first so that a zero-width view, whose progress would be
            // Infinity or NaN, snaps back. The slow path can use the translation's sign without
            // checking the allow flags, because onScroll already clamps the translation to allowed
            // directions.
            if(view.getWidth() != 0 && progress > .7f) {
                float signum = Math.signum(view.getTranslationX());
                slideOut(signum);
            } else
                view.animate().translationX(0);
            return;
        }
        if (velocityX > 0 && !allowSwipeRight || velocityX < 0 && !allowSwipeLeft) {
            view.animate().translationX(0);
            return;
        }
        slideOut(velocityX);
    }

    /**
     * Only the sign of velocityX is used: the view moves by one root-view width in that direction
     * over 200 ms. When there is no root view, 5000 px is used so the view still leaves the
     * screen.
     */
    public final void slideOut(float velocityX) {
        var view = this.view;
        var dir = Math.signum(velocityX);
        var rootView = view.getRootView();
        var screenWidth = rootView != null ? rootView.getWidth() : 5000;
        view
                .animate()
                .translationXBy(dir * screenWidth)
                .setDuration(200)
                .withEndAction(new DismissAction(onDismiss, 1, view));
    }

    //<editor-fold desc="Methods">

    @Override
    public boolean onDown(MotionEvent e) {
        KotlinChecks.checkNotNullParameter(e, "e");
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        KotlinChecks.checkNotNullParameter(e2, "e2");
        settle(velocityX);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        KotlinChecks.checkNotNullParameter(e2, "e2");
        // Without a start event, no drag offset can be measured, so the view is left where it is
        // and the event is reported as not handled.
        if (e1 == null) return false;
        // Raw screen coordinates are used so that moving the view does not shift the reference
        // point. With left swipes disallowed, a drag of -50 px clamps to 0 and the view stays put.
        float dx = e2.getRawX() - e1.getRawX();
        float clamped = FocusHelper.clamp(
                dx,
                allowSwipeLeft ? Float.NEGATIVE_INFINITY : 0,
                allowSwipeRight ? Float.POSITIVE_INFINITY : 0
        );
        view.setTranslationX(clamped);
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        KotlinChecks.checkNotNullParameter(e, "e");
        // Passes the tap on as a click on the view, so its click listener and accessibility
        // handling run, and returns whether the click was handled.
        return view.performClick();
    }

    //</editor-fold>
}
