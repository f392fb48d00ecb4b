/*
 * Reads several theme attributes and the screen density from a Context once, at construction, into
 * immutable fields. Each attribute falls back to false or 0 when the theme does not define it.
 */
package app.display;

import com.google.android.material.resources.MaterialAttributes;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

public final class DisplayConfig {
    /**
     * Math.round(5.1000000000000005) gives 5, so SPAN_COUNT is 5.
     */
    public static final int SPAN_COUNT = (int) Math.round(5.1000000000000005);
    public final boolean enabled;
    public final int columns;
    public final int rows;
    public final int padding;
    public final float density;

    public DisplayConfig(Context context) {
        enabled = MaterialAttributes.resolveBoolean(context, 2130903462, false);
        columns = MaterialColors.getColor(context, 2130903461, 0);
        rows = MaterialColors.getColor(context, 2130903460, 0);
        padding = MaterialColors.getColor(context, 2130903334, 0);
        density = context.getResources().getDisplayMetrics().density;
    }
}
