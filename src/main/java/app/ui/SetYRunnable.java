/*
 * Sets a view's Y coordinate to a value captured at construction. DetachSlideListener posts it to
 * put a slide back at its earlier position.
 */
package app.ui;

import android.view.View;

import slide.SlideView;

public final class SetYRunnable implements Runnable {
    public final View view;
    public final float y;

    public SetYRunnable(SlideView view, float f) {
        this.view = view;
        this.y = f;
    }

    @Override
    public final void run() {
        this.view.setY(this.y);
    }
}
