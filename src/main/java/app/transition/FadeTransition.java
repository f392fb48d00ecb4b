/*
 * Fade animator for visibility transitions, driven by a 0-to-1 progress animator. Appearing views
 * stay at alpha 0 until progress 0.35 and then fade up to their alpha. Disappearing views fade to
 * 0 by progress 0.35 and stay there. In both cases the end listener sets the view's alpha back to
 * its target value.
 */
package app.transition;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class FadeTransition implements VisibilityAnimator {

    @Override
    public Animator createIn(final ViewGroup root, final View view) {
        final float startAlpha = view.getAlpha();
        // A view at alpha 0 targets 1, so it still fades to fully visible. Example: alpha 0.6
        // fades in 0 to 0.6 between progress 0.35 and 1.
        final float endAlpha = startAlpha == 0F ? 1F : view.getAlpha();

        final ValueAnimator animator = ValueAnimator.ofFloat(0F, 1F);
        animator.addUpdateListener(new AlphaUpdateListener(view, 0F, endAlpha, 0.35F, 1F));
        animator.addListener(new VisibilityEndListener(view, endAlpha, 0));
        return animator;
    }

    @Override
    public Animator createOut(final ViewGroup root, final View view) {
        final float startAlpha = view.getAlpha();
        final float endAlpha = startAlpha == 0F ? 1F : view.getAlpha();

        final ValueAnimator animator = ValueAnimator.ofFloat(0F, 1F);
        animator.addUpdateListener(new AlphaUpdateListener(view, endAlpha, 0F, 0F, 0.35F));
        // Resetting alpha on end means a faded-out view is left at its original alpha, not 0.
        animator.addListener(new VisibilityEndListener(view, endAlpha, 0));
        return animator;
    }
}
