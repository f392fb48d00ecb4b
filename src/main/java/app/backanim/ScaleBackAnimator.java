/*
 * Shrinks a view toward its bottom edge as a back gesture progresses, and builds an animator that
 * restores it. applyProgress maps interpolated progress to scale factors taken from two dimension
 * resources relative to the view's size, and compensates the children's vertical scale.
 * createScaleAnimator animates the view and its children back to scale 1 with an ease-out
 * interpolator.
 */
package app.backanim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import animation.EaseOutInterpolator;
import motion.MathUtils;

public final class ScaleBackAnimator extends BackAnimatorBase {

    private static final float DEFAULT_SCALE_X = 1.0F;
    private static final float DEFAULT_SCALE_Y = 1.0F;
    private static final int VALUE_REVERT = 1;

    public final float targetWidth;
    public final float targetHeight;

    public ScaleBackAnimator(View view) {
        super(view);
        var res = view.getResources();
        targetWidth = res.getDimension(2131099838);
        targetHeight = res.getDimension(2131099839);
    }

    public final AnimatorSet createScaleAnimator() {
        var result = new AnimatorSet();
        // Animating to 1 from the current scale reverses any partial gesture.
        var scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, DEFAULT_SCALE_X);
        var scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, DEFAULT_SCALE_Y);
        result.playTogether(scaleX, scaleY);
        if (view instanceof ViewGroup) {
            var viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                var child = viewGroup.getChildAt(i);
                // Only the children's SCALE_Y is reset, because applyProgress changes only their
                // vertical scale.
                var childK = ObjectAnimator.ofFloat(child, View.SCALE_Y, DEFAULT_SCALE_Y);
                result.playTogether(childK);
            }
        }
        result.setInterpolator(new EaseOutInterpolator(VALUE_REVERT));
        return result;
    }

    public final void applyProgress(float progress) {
        int viewWidth = view.getWidth();
        var progressInterp = interpolator.getInterpolation(progress);
        float viewWidthFloat = (float) viewWidth;
        int viewHeight = view.getHeight();
        float viewHeightFloat = (float) viewHeight;
        // Skips views that are not yet laid out, which also avoids dividing by zero below.
        if (viewWidthFloat <= 0.0F || viewHeightFloat <= 0.0F) {
            return;
        }
        // Example: targetWidth 48 on a 480-wide view gives 0.1, so full progress yields scaleX
        // 0.9.
        float initialScaleX = targetWidth / viewWidthFloat;
        float initialScaleY = targetHeight / viewHeightFloat;
        float scaleProgressX = MathUtils.lerp(0.0F, initialScaleX, progressInterp);
        float scaleProgressY = MathUtils.lerp(0.0F, initialScaleY, progressInterp);
        float scaleX = DEFAULT_SCALE_X - scaleProgressX;
        float scaleY = DEFAULT_SCALE_Y - scaleProgressY;
        view.setScaleX(scaleX);
        view.setPivotY(viewHeight);
        view.setScaleY(scaleY);
        if (this.view instanceof ViewGroup) {
            var viewGroup = (ViewGroup) this.view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                var child = viewGroup.getChildAt(i);
                float childScaleX = DEFAULT_SCALE_X;
                // scaleX/scaleY makes each child's effective vertical scale equal the parent's
                // scaleX, so children shrink uniformly; for example, 0.9/0.95 gives about 0.947.
                if (0.0F != scaleY) {
                    childScaleX = scaleX / scaleY;
                }
                // A pivot at the parent's top edge, in child coordinates, keeps children anchored
                // to the parent's top while they scale.
                child.setPivotY((float) (-child.getTop()));
                child.setScaleY(childScaleX);
            }
        }
    }
}
