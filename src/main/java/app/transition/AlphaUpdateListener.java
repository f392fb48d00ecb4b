/*
 * Animator update listener that maps animated progress onto a view's alpha. Below fadeStart it
 * keeps startAlpha, and above fadeEnd it holds endAlpha. Between the two it interpolates linearly,
 * so part of the animation can run with no visible change.
 */
package app.transition;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.math.MathUtils;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final View view;

    public final float startAlpha;
    public final float endAlpha;

    public final float fadeStart;
    public final float fadeEnd;

    public AlphaUpdateListener(final View view, final float startAlpha, final float endAlpha, final float fadeStart, final float fadeEnd) {
        this.view = view;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        this.fadeStart = fadeStart;
        this.fadeEnd = fadeEnd;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        final float startAlpha = this.startAlpha;
        final float endAlpha = this.endAlpha;
        // The animator must produce Float values, as ValueAnimator.ofFloat does; any other type
        // fails this cast.
        final float progress = (Float) animation.getAnimatedValue();
        // Reading the field makes sure TransitionDefaults is initialised.
        final int defaultMode = TransitionDefaults.defaultMode;
        float alpha = startAlpha;
        // Progress exactly at fadeStart falls through to the lerp with fraction 0, giving
        // startAlpha.
        if (!(progress < this.fadeStart)) {
            if (progress > this.fadeEnd) {
                alpha = endAlpha;
            } else {
                // Example: fadeStart 0.35, fadeEnd 1 and progress 0.675 give fraction 0.325/0.65 =
                // 0.5, so alpha lands halfway between startAlpha and endAlpha.
                alpha = MathUtils.lerp(startAlpha, endAlpha, (progress - this.fadeStart) / (this.fadeEnd - this.fadeStart));
            }
        }
        view.setAlpha(alpha);
    }
}
