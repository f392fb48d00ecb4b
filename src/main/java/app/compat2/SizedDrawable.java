/*
 * Wraps a drawable and reports a caller-chosen intrinsic width and height in place of the wrapped
 * drawable's own, while all other drawable behaviour comes from DrawableWrapper.
 */
package app.compat2;

import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapper;

public final class SizedDrawable extends DrawableWrapper {
    public final int intrinsicWidth;
    public final int intrinsicHeight;

    public SizedDrawable(final Drawable drawable,
                         final int intrinsicWidth, final int intrinsicHeight) {
        super(drawable);
        this.intrinsicWidth = intrinsicWidth;
        this.intrinsicHeight = intrinsicHeight;
    }

    /**
     * Returns the stored value, so sizing that asks for intrinsic height ignores the wrapped
     * drawable; width below works the same way.
     */
    @Override
    public final int getIntrinsicHeight() {
        return intrinsicHeight;
    }

    @Override
    public final int getIntrinsicWidth() {
        return intrinsicWidth;
    }

}
