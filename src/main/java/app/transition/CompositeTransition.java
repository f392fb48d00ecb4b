/*
 * Visibility transition that plays an axis animation, a fade and any extra animators together when
 * a view appears or disappears. The constructor picks a slide or scale animator from the axis
 * number. onAppear and onDisappear both call buildAnimatorSet, which gathers the in or out
 * animator of each non-null part. Before returning the set, it fills the transition's duration and
 * interpolator if they are unset.
 */
package app.transition;

import animatorutil.AnimatorSets;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.measurement.B0_2;
import com.google.android.gms.internal.play_billing.C_2;

import easing.EasingCurve;

import java.util.ArrayList;

import motion.AnimationCurves;

import transitioncore.ViewValues;
import transitioncore.VisibilityTransition;

public final class CompositeTransition extends VisibilityTransition {

    /**
     * Extra animators added after the axis and fade ones in each built set; starts empty.
     */
    public final ArrayList additionalTransitions;
    public final VisibilityAnimator axisTransition;
    public final VisibilityAnimator fadeTransition;

    public CompositeTransition(final int axis, final boolean reverse) {
        final VisibilityAnimator axisAnimator;

        // Axis 0 slides horizontally (Gravity.START, or END when reversed) and axis 1 slides
        // vertically (TOP 48, or BOTTOM 80 when reversed). Axis 2 scales, with reverse flipping
        // its factors. Any other axis throws.
        if (axis != 0) {
            if (axis != 1) {
                if (axis != 2) {
                    throw new IllegalArgumentException(B0_2.i("Invalid axis: ", axis));
                }

                final ScaleTransition scaleTransition = new ScaleTransition();
                scaleTransition.reversed = reverse;
                axisAnimator = scaleTransition;
            } else {
                axisAnimator = new SlideTransition(reverse ? 80 : 48);
            }
        } else {
            axisAnimator = new SlideTransition(reverse ? 8_388_613 : 8_388_611);
        }

        additionalTransitions = new ArrayList();
        axisTransition = axisAnimator;
        fadeTransition = new FadeTransition();
    }

    /**
     * A null transition adds nothing, so the result list only holds real animators.
     */
    public static void addAnimator(final ArrayList result, final VisibilityAnimator transition, final ViewGroup root, final View view, final boolean isIn) {
        if (transition != null) {
             result.add(isIn ? transition.createIn(root, view) : transition.createOut(root, view));
        }
    }

    @Override
    public Animator onAppear(final ViewGroup root, final View view, final ViewValues startValues) {
        return buildAnimatorSet(root, view, true);
    }

    @Override
    public Animator onDisappear(final ViewGroup root, final View view, final ViewValues startValues, final ViewValues endValues) {
        return buildAnimatorSet(root, view, false);
    }

    @Override
    public boolean isSeekable() {
        // Seeking is allowed because the set is built only from animators that can be scrubbed by
        // progress.
        return true;
    }

    public AnimatorSet buildAnimatorSet(final ViewGroup root, final View view, final boolean isIn) {
        final AnimatorSet animatorSet = new AnimatorSet();
        final ArrayList animators = new ArrayList();

        // Order is axis, fade, then extras, but playTogether starts them all at once, so the order
        // does not change timing.
        addAnimator(animators, axisTransition, root, view, isIn);
        addAnimator(animators, fadeTransition, root, view, isIn);

        for (final VisibilityAnimator animator : (ArrayList<VisibilityAnimator>) additionalTransitions) {
            addAnimator(animators, animator, root, view, isIn);
        }

        final Context context = root.getContext();
        // Reading the field makes sure TransitionDefaults is initialised.
        final int staticDuration = TransitionDefaults.defaultMode;

        // Take the duration and the interpolator from the theme unless they were set.
        if (duration == -1L) {
            final int themeDuration = C_2.S(2_130_903_855, -1, context);
            if (themeDuration != -1) {
                duration = themeDuration;
            }
        }

        final EasingCurve easing = AnimationCurves.DEFAULT_EASING;
        // An interpolator already set is kept; otherwise the theme lookup is given DEFAULT_EASING
        // to use.
        if (interpolator == null) {
            interpolator = C_2.T(context, 2_130_903_872, easing);
        }

        AnimatorSets.playTogether(animatorSet, animators);
        return animatorSet;
    }
}
