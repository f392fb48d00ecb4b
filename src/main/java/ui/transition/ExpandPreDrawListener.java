/*
 * One-shot pre-draw hook that checks, just before the next frame, whether an ExpandableBehavior is
 * still in the expected state. If it is, it calls the behavior's w with the callback view, the
 * watched view and a value read from the button.
 */
package ui.transition;

import android.view.View;
import android.view.ViewTreeObserver;

import actionmode.LayoutListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final View view;
    public final int expectedState;
    public final LayoutListener callback;

    public ExpandPreDrawListener(
            final ExpandableBehavior expandableBottomSheetBehavior,
            final View fab,
            final int expectedState,
            final LayoutListener fabVisibilityChangedListener) {
        this.behavior = expandableBottomSheetBehavior;
        this.view = fab;
        this.expectedState = expectedState;
        this.callback = fabVisibilityChangedListener;
    }

    @Override
    public final boolean onPreDraw() {
        final View view = this.view;
        // The listener removes itself first, so it runs for one frame only.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        final ExpandableBehavior behavior = this.behavior;
        if (behavior.a == this.expectedState) {
            final LayoutListener callback = this.callback;
            // The callback object is cast to both View and FloatingActionButton, so it must be a
            // FloatingActionButton.
            behavior.w((View) callback, view, ((FloatingActionButton) callback).O.a, false);
        }
        // Returning false cancels the current drawing pass.
        return false;
    }
}
