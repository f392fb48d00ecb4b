/*
 * Wraps Outline.setPath in a static helper that forwards outline and path unchanged.
 */
package app.compat2;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlineHelper {

    public static void setOutlinePath(final Outline outline, final Path path) {
        outline.setPath(path);
    }
}
