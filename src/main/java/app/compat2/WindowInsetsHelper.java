/*
 * Static wrappers around WindowInsets.Builder. Callers make a builder, either empty or seeded from
 * existing insets, then apply system window, stable, gesture, mandatory gesture or tappable
 * element insets through these setters before building it themselves. One more helper forwards
 * styleable attribute data to a CoordinatorLayout.
 */
package app.compat2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class WindowInsetsHelper {

    public static void setSystemGestureInsets(
            WindowInsets.Builder builder, Insets gestureInsets) {
        builder.setSystemGestureInsets(gestureInsets);
    }

    public static void setMandatorySystemGestureInsets(
            WindowInsets.Builder builder, Insets mandatorySystemGestureInsets) {
        builder.setMandatorySystemGestureInsets(mandatorySystemGestureInsets);
    }

    public static void setTappableElementInsets(
            WindowInsets.Builder builder, Insets tappableElementInsets) {
        builder.setTappableElementInsets(tappableElementInsets);
    }

    /**
     * Starts from an empty builder; the overload below copies the insets of an existing
     * WindowInsets instead.
     */
    public static WindowInsets.Builder createBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder createBuilder(final WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    public static void setSystemWindowInsets(
            WindowInsets.Builder builder, final Insets windowInsets) {
        builder.setSystemWindowInsets(windowInsets);
    }

    public static void saveStyleableAttributes(
            CoordinatorLayout coordinatorLayout, final Context context,
            final int[] attrs, final AttributeSet attributeSet,
            final TypedArray a) {
        // Forwards the context, attribute array, attribute set and typed array as given, with a
        // fixed number in the default style attribute position and 0 as the default style
        // resource.
        coordinatorLayout.saveAttributeDataForStyleable(context,
                attrs,
                attributeSet, a, 2130903377, 0);
    }

    public static void setStableInsets(final WindowInsets.Builder builder, final Insets stableInsets) {
        builder.setStableInsets(stableInsets);
    }
}
