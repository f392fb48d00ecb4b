/*
 * Returns a Context themed for a view. It reads a theme-overlay reference from the view's
 * attributes and, when one is set and not already applied, wraps the context. It then layers on
 * top any theme named on the view itself.
 */
package app.theme;

import androidx.appcompat.view.ContextThemeWrapper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public abstract class ThemeUtils {

    /**
     * Index 0 is android:theme; the second entry is an app attribute read at index 1.
     */
    public static final int[] THEME_ATTRS = {android.R.attr.theme, 2130904197};

    public static final int[] THEME_OVERLAY_ATTRS = {2130903820};

    // wraps the context in the styled theme overlay unless it already carries it
    public static Context wrapWithStyle(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray styledAttributes = context.obtainStyledAttributes(attributeSet, THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int resourceId = styledAttributes.getResourceId(0, 0);
        styledAttributes.recycle();
        boolean z = false;
        // When the context is already a wrapper themed with that same overlay, it is returned as
        // is rather than wrapped again.
        if ((context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == resourceId) {
            z = true;
        }
        if (resourceId == 0 || z) {
            return context;
        }
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, resourceId);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
        int resourceId2 = obtainStyledAttributes.getResourceId(0, 0);
        int resourceId3 = obtainStyledAttributes.getResourceId(1, 0);
        obtainStyledAttributes.recycle();
        // android:theme takes precedence over the second attribute
        if (resourceId2 == 0) {
            resourceId2 = resourceId3;
        }
        if (resourceId2 != 0) {
            // force=true lets the view's own theme override values set by the overlay.
            wrapper.getTheme().applyStyle(resourceId2, true);
        }
        return wrapper;
    }
}
