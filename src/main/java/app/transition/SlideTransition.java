/*
 * Slide animator for visibility transitions that moves a view by a fixed pixel distance from a
 * dimension resource. Gravity picks the axis and direction. Appearing views start offset by that
 * distance and slide back to their current translation. Disappearing views slide from their
 * current translation by the distance. START and END are resolved against the root's layout
 * direction. Every branch uses translateX or translateY, and both reset the translation to its
 * resting value when the animation ends.
 */
package app.transition;

import R.S_2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.measurement.B0_2;

import java.util.WeakHashMap;

public final class SlideTransition implements VisibilityAnimator {

    /**
     * Gravity constant; only LEFT, RIGHT, TOP, BOTTOM, START and END are accepted.
     */
    public final int gravity;

    public SlideTransition(final int gravity) {
        this.gravity = gravity;
    }

    /**
     * Mode 1 listener writes endValue back to translationX when the animation ends.
     */
    public static ObjectAnimator translateX(final View view, final float from, final float to, final float endValue) {
        final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, from, to));
        animator.addListener(new VisibilityEndListener(view, endValue, 1));
        return animator;
    }

    /**
     * Mode 2 listener writes endValue back to translationY when the animation ends.
     */
    public static ObjectAnimator translateY(final View view, final float from, final float to, final float endValue) {
        final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, from, to));
        animator.addListener(new VisibilityEndListener(view, endValue, 2));
        return animator;
    }

    @Override
    public Animator createIn(final ViewGroup root, final View view) {
        final Animator animator;

        final Context context = view.getContext();
        final Resources resources = context.getResources();
        final int distance = resources.getDimensionPixelSize(2_131_100_445);
        // startValue is the current X translation and endValue the current Y translation; both are
        // resting positions, not animation endpoints.
        final float startValue = view.getTranslationX();
        final float endValue = view.getTranslationY();

        // Example with distance 48 and translation 0: LEFT animates X 48 to 0, RIGHT -48 to 0, TOP
        // Y -48 to 0, and BOTTOM 48 to 0.
        switch (gravity) {
            case Gravity.LEFT:
                animator = translateX(view, startValue + distance, startValue, startValue);
                break;
            case Gravity.START: {
                // Reading the field makes sure the view helper is initialised.
                final WeakHashMap viewRegistry = S_2.a;
                // Layout direction 1 is right-to-left, where START behaves like LEFT; in
                // left-to-right it behaves like RIGHT.
                if (root.getLayoutDirection() == 1) {
                    animator = translateX(view, startValue + distance, startValue, startValue);
                    break;
                } else {
                    animator = translateX(view, startValue - distance, startValue, startValue);
                    break;
                }
            }
            case Gravity.TOP:
                animator = translateY(view, endValue - distance, endValue, endValue);
                break;
            case Gravity.RIGHT:
                animator = translateX(view, startValue - distance, startValue, startValue);
                break;
            case Gravity.BOTTOM:
                animator = translateY(view, endValue + distance, endValue, endValue);
                break;
            case Gravity.END: {
                // Reading the field makes sure the view helper is initialised.
                final WeakHashMap viewRegistry = S_2.a;
                // END mirrors START: right-to-left behaves like RIGHT and left-to-right like LEFT.
                if (root.getLayoutDirection() == 1) {
                    animator = translateX(view, startValue - distance, startValue, startValue);
                    break;
                } else {
                    animator = translateX(view, startValue + distance, startValue, startValue);
                    break;
                }
            }
            // Any other gravity, such as CENTER, throws.
            default:
                throw new IllegalArgumentException(B0_2.i("Invalid slide direction: ", gravity));
        }

        return animator;
    }

    @Override
    public Animator createOut(final ViewGroup root, final View view) {
        final Animator animator;

        final Context context = view.getContext();
        final Resources resources = context.getResources();
        final int distance = resources.getDimensionPixelSize(2_131_100_445);
        final float startValue = view.getTranslationX();
        final float endValue = view.getTranslationY();

        // Exit moves the same way as entry. Example with distance 48 and translation 0: LEFT
        // animates X 0 to -48, RIGHT 0 to 48, TOP Y 0 to 48 and BOTTOM 0 to -48, then the listener
        // resets the translation to 0.
        switch (gravity) {
            case Gravity.LEFT:
                animator = translateX(view, startValue, startValue - distance, startValue);
                break;
            case Gravity.START: {
                // Reading the field makes sure the view helper is initialised.
                final WeakHashMap viewRegistry = S_2.a;
                if (root.getLayoutDirection() == 1) {
                    animator = translateX(view, startValue, startValue - distance, startValue);
                    break;
                } else {
                    animator = translateX(view, startValue, startValue + distance, startValue);
                    break;
                }
            }
            case Gravity.TOP:
                animator = translateY(view, endValue, endValue + distance, endValue);
                break;
            case Gravity.RIGHT:
                animator = translateX(view, startValue, startValue + distance, startValue);
                break;
            case Gravity.BOTTOM:
                animator = translateY(view, endValue, endValue - distance, endValue);
                break;
            case Gravity.END: {
                // Reading the field makes sure the view helper is initialised.
                final WeakHashMap viewRegistry = S_2.a;
                if (root.getLayoutDirection() == 1) {
                    animator = translateX(view, startValue, startValue + distance, startValue);
                    break;
                } else {
                    animator = translateX(view, startValue, startValue - distance, startValue);
                    break;
                }
            }
            default:
                throw new IllegalArgumentException(B0_2.i("Invalid slide direction: ", gravity));
        }

        return animator;
    }
}
