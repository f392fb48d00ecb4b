/*
 * Watches a fade animation on an action bar context view and applies savedVisibility only when the
 * animation ends without being cancelled. onAnimationStart calls ActionBarContextView.a and clears
 * the cancelled flag. onAnimationCancel sets the flag, and onAnimationEnd then returns early.
 * Otherwise it clears the view's F field and passes savedVisibility to ActionBarContextView.b.
 */
package actionmode;

import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import animation.AnimationCallbacks;

// Applies the saved visibility to the context view when its animation ends, unless the animation was cancelled
public final class ActionModeFadeListener implements AnimationCallbacks {

    public final View view;
    public boolean cancelled = false;
    public int savedVisibility = View.VISIBLE;

    /**
     * The cast to View succeeds only if the given LayoutListener object is also a View.
     */
    public ActionModeFadeListener(LayoutListener view) {
        this.view = (View) view;
    }

    public ActionModeFadeListener(ActionBarContextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationCancel() {
        cancelled = true;
    }

    @Override
    public void onAnimationStart() {
        ActionBarContextView.a((ActionBarContextView) view);
        cancelled = false;
    }

    @Override
    public void onAnimationEnd() {
        if (cancelled) {
            return;
        }
        ActionBarContextView view = (ActionBarContextView) this.view;
        view.F = null;
        ActionBarContextView.b(view, savedVisibility);
    }
}
