package app.display;

import common.Callbacks;

import android.content.Context;

import com.google.android.gms.internal.play_billing.C_2;

public final class DisplayConfig {
    /**
     * Math.round on this double yields 5, so SPAN_COUNT is 5.
     */
    public static final int SPAN_COUNT = (int) Math.round(5.1000000000000005);
    public final boolean enabled;
    public final int columns;
    public final int rows;
    public final int padding;
    public final float density;

    public DisplayConfig(Context context) {
        enabled = Callbacks.resolveBoolean(context, 2130903462, false);
        columns = C_2.n(2130903461, 0, context);
        rows = C_2.n(2130903460, 0, context);
        padding = C_2.n(2130903334, 0, context);
        // Density is read once here. Later display changes do not update this instance.
        density = context.getResources().getDisplayMetrics().density;
    }
}
