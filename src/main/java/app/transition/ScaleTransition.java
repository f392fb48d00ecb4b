package app.transition;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.ViewGroup;

/**
 * Scale animator for visibility transitions, with factors taken relative to the view's current
 * scale. Appearing views scale from 1.1 to 1, or from 0.8 when reversed. Disappearing views scale
 * from 1 to 0.8, or to 1.1 when reversed.
 */
public final class ScaleTransition implements VisibilityAnimator {

    public boolean reversed;

    /**
     * from and to multiply the current scale. Example: scaleX 2 with from 1.1 and to 1 animates
     * 2.2 to 2. The listener restores the recorded scales when the animation ends.
     */
    public static ObjectAnimator scaleAnimator(final View view, final float from, final float to) {
        final float sx = view.getScaleX();
        final float sy = view.getScaleY();

        final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, sx * from, sx * to),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, sy * from, sy * to));
        animator.addListener(new ScaleResetListener(view, sx, sy));
        return animator;
    }

    @Override
    public Animator createIn(final ViewGroup root, final View view) {
        final float to = 1F;

        final float startScale;
        if (reversed) {
            startScale = 0.8F;
        } else {
            startScale = 1.1F;
        }

        return scaleAnimator(view, startScale, to);
    }

    @Override
    public Animator createOut(final ViewGroup root, final View view) {
        final float from = 1F;
        final float to;

        if (reversed) {
            to = 1.1F;
        } else {
            to = 0.8F;
        }

        return scaleAnimator(view, from, to);
    }
}
