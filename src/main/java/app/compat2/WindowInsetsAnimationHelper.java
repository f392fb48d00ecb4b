/*
 * Static wrappers for window-insets animation APIs: they build animation bounds and animations
 * from the values given, set one inset type on a builder, and clear light system bar appearance on
 * a controller.
 */
package app.compat2;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

public abstract class WindowInsetsAnimationHelper {

    public static WindowInsetsAnimation.Bounds createBounds(
            final Insets lowerBound, final Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation createAnimation(
            final int types, final Interpolator interpolator, final long duration) {
        return new WindowInsetsAnimation(types, interpolator, duration);
    }

    /**
     * The body is empty, so calling it has no effect.
     */
    public static void noOp() {
        // do nothing
    }

    public static void setInsets(WindowInsets.Builder builder, int type, Insets insets) {
        builder.setInsets(type, insets);
    }

    /**
     * Passing 0 as the appearance with both light-bar flags as the mask turns off light status and
     * navigation bars together, while other appearance bits stay as they are.
     */
    public static void clearSystemBarsAppearance(
            WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                        | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
