package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Listener that writes a saved value to one view property when an animation ends: mode 0 sets
 * alpha, mode 1 sets translationX, and any other mode sets translationY. The fade and slide
 * animators use it to return the view to its resting state.
 */
public final class VisibilityEndListener extends AnimatorListenerAdapter {

    public final int mode;
    public final View view;
    public final float value;

    public VisibilityEndListener(final View view, final float value, final int mode) {
        this.mode = mode;
        this.view = view;
        this.value = value;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        switch (mode) {
            case 0:
                view.setAlpha(this.value);
                break;
            case 1:
                view.setTranslationX(this.value);
                break;
            // Mode 2 from translateY and any other unknown mode land here.
            default:
                view.setTranslationY(this.value);
                break;
        }
    }
}
