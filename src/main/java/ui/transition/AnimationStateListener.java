/*
 * Animator listener with two modes chosen by its constructor. For a plain View (kind 0), the
 * boolean passed in decides whether the view is shown at start or made invisible at end. For a
 * ToggleAnimatedView (kind 1), it records cancellation and, on a normal end, sets the view's state
 * from the final animated value.
 */
package ui.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import scrollbar.ToggleAnimatedView;

public final class AnimationStateListener extends AnimatorListenerAdapter {
    public final int kind;
    /**
     * In kind 0 this holds the constructor's flag and never changes. In kind 1 it is set by
     * onAnimationCancel and cleared by the next onAnimationEnd.
     */
    public boolean canceled;
    public final Object target;

    public AnimationStateListener(final ToggleAnimatedView toggleAnimatedView) {
        super();
        this.kind = 1;
        this.target = toggleAnimatedView;
    }

    public AnimationStateListener(final View view, final boolean b) {
        super();
        this.kind = 0;
        this.canceled = b;
        this.target = view;
    }

    @Override
    public final void onAnimationCancel(final Animator animator) {
        switch (kind) {
            case 1:
                this.canceled = true;
                return;
            default:
                super.onAnimationCancel(animator);
        }
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        switch (kind) {
            case 0:
                // A false flag hides the view at the end with View.INVISIBLE, which keeps its
                // layout space. A true flag made the view VISIBLE at start and leaves it shown.
                if (!this.canceled) {
                    ((View) this.target).setVisibility(4);
                }
                return;
            default:
                // An end that follows a cancel only resets the flag, so a cancelled run leaves the
                // view's state unchanged.
                if (this.canceled) {
                    this.canceled = false;
                    return;
                } else {
                    final ToggleAnimatedView toggleAnimatedView = (ToggleAnimatedView) this.target;
                    // A final value of exactly 0.0 puts the view in state 0 through setState. Any
                    // other value records state 2 and only redraws the host view.
                    if (((Float) toggleAnimatedView.animator.getAnimatedValue()).floatValue() == 0.0f) {
                        toggleAnimatedView.state = 0;
                        toggleAnimatedView.setState(0);
                    } else {
                        toggleAnimatedView.state = 2;
                        toggleAnimatedView.hostView.invalidate();
                    }
                    return;
                }
        }
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
        switch (kind) {
            case 0:
                if (this.canceled) {
                    ((View) this.target).setVisibility(0);
                }
                return;
            default:
                super.onAnimationStart(animator);
        }
    }
}
