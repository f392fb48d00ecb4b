/*
 * Static holder whose defaultMode is 0, set in its static initializer.
 */
package app.transition;

import android.graphics.RectF;

public abstract class TransitionDefaults {

    public static final int defaultMode;

    static {
        defaultMode = 0;
        new RectF();
    }
}
