/*
 * Listener that puts a view's scaleX and scaleY back to the values recorded at construction when
 * an animation ends, undoing the scale change.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ScaleResetListener extends AnimatorListenerAdapter {

    public final View view;

    public final float scaleX;
    public final float scaleY;

    public ScaleResetListener(final View view, final float scaleX, final float scaleY) {
        this.view = view;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        view.setScaleX(scaleX);
        view.setScaleY(scaleY);
    }
}
