/*
 * Stretches or squeezes a side-attached view horizontally, and shrinks it vertically, as a back
 * gesture progresses. The pivot sits on the edge given by attachedEdge. Children get compensating
 * scales, so each ends with equal effective horizontal and vertical factors.
 */
package app.backanim;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

import R.ViewCompat;
import motion.MathUtils;

public final class SlideBackAnimator extends BackAnimatorBase {

    public final float slideDistance;
    public final float edgeDistance;
    public final float heightDistance;

    public SlideBackAnimator(View view) {
        super(view);
        var resources = view.getResources();
        slideDistance = resources.getDimension(2131099843);
        edgeDistance = resources.getDimension(2131099842);
        heightDistance = resources.getDimension(2131099844);
    }

    public final void applyProgress(float progress, boolean isLeftEdge, int attachedEdge) {
        var progressInterp = interpolator.getInterpolation(progress);
        WeakHashMap viewMap = ViewCompat.viewMap;
        var view = this.view;
        // Resolves relative gravity against the layout direction, so START counts as LEFT in
        // left-to-right layouts.
        boolean isLeftGravity = (Gravity.getAbsoluteGravity(attachedEdge, view.getLayoutDirection()) & Gravity.LEFT) == Gravity.LEFT;
        // Grows horizontally when the swipe edge matches the attached edge, shrinks otherwise
        boolean growing = isLeftEdge == isLeftGravity;
        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();
        float viewWidthFloat = viewWidth;
        float viewHeightFloat = viewHeight;
        if (viewWidthFloat <= 0.0F || viewHeightFloat <= 0.0F) {
            return;
        }
        // Dimension ratios: for example, slideDistance 24 on a 480-wide view gives 0.05, so a
        // shrinking view reaches scaleX 0.95 at full progress.
        float initialScaleX = slideDistance / viewWidthFloat;
        float initialDistance = edgeDistance / viewWidthFloat;
        float scaleYProgress = heightDistance / viewHeightFloat;
        // A pivot on the attached edge keeps that edge fixed while the free edge moves.
        view.setPivotX(isLeftGravity ? 0.0F : viewWidthFloat);
        float scaleXProgress = MathUtils.lerp(0.0F, growing ? initialDistance : -initialScaleX, progressInterp);
        float scaleX = 1.0F + scaleXProgress;
        view.setScaleX(scaleX);
        float scaleY = 1.0F - MathUtils.lerp(0.0F, scaleYProgress, progressInterp);
        view.setScaleY(scaleY);
        if (view instanceof ViewGroup) {
            var viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                var child = viewGroup.getChildAt(i);
                float pivotX;
                if (isLeftGravity) {
                    // For a left-attached view the child pivot is placed at the parent's right
                    // edge in child coordinates; otherwise it is placed at the parent's left edge.
                    int childRight = viewWidth - child.getRight();
                    pivotX = child.getWidth() + childRight;
                } else {
                    pivotX = -child.getLeft();
                }
                child.setPivotX(pivotX);
                child.setPivotY((float) (-child.getTop()));
                float childScaleX = 1.0F;
                // When growing, children shrink by the same amount to cancel most of the parent's
                // stretch; for example, progress 0.1 gives 1.1 × 0.9 = 0.99.
                if (growing) {
                    childScaleX = 1.0F - scaleXProgress;
                }
                float childScaleY = 1.0F;
                // Makes each child's effective vertical scale equal to its effective horizontal
                // scale.
                if (0.0F != scaleY) {
                    childScaleY = scaleX / scaleY * childScaleX;
                }
                child.setScaleX(childScaleX);
                child.setScaleY(childScaleY);
            }
        }
    }
}
