/*
 * When a slide animation ends, clears the view's horizontal translation and applies progress 0
 * with the stored side and gravity, resetting the view and its children through the same scale
 * path.
 */
package app.backanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SlideEndListener extends AnimatorListenerAdapter {

    public final SlideBackAnimator owner;
    public final boolean left;
    public final int gravity;

    public SlideEndListener(SlideBackAnimator owner, boolean left, int gravity) {
        this.owner = owner;
        this.left = left;
        this.gravity = gravity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        var slider = owner;
        slider.view.setTranslationX(0.0F);
        slider.applyProgress(0.0F, left, gravity);
    }
}
