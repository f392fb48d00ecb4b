/*
 * Fades a slide view out as it is dragged sideways. Before each draw, it sets the view's alpha
 * from the view's horizontal translation measured against its width. It never blocks the draw.
 */
package app.ui;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import focus.FocusHelper;
import valnodex.KotlinChecks;
import slide.SlideBase;
import slide.SlideState;

public final class AlphaPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final SlideState state;

    public AlphaPreDrawListener(SlideState slideState) {
        this.state = slideState;
    }

    @Override
    public final boolean onPreDraw() {
        SlideBase slide = this.state;
        KotlinChecks.checkNotNullParameter(slide, "$this_followTransitionWithAlpha");
        View view = slide.view;
        int width = view.getWidth();
        Number number = width;
        // A width of zero or less, such as before layout, leaves alpha at 1 and avoids dividing by
        // zero.
        if (width <= 0) {
            number = null;
        }
        float fJ = 1.0f;
        if (number != null) {
            // fully transparent once shifted by 70% of the width
            float pix = number.intValue() * 0.7f;
            float translationX = view.getTranslationX();
            TypedValue typedValue = AppUtils.sTypedValue;
            // Example: width 200 gives pix 140. A translationX of 70 gives 0.5, so alpha is 0.5. A
            // translation of 140 or more clamps to 1, giving alpha 0, and a negative translation
            // clamps to 0, giving alpha 1.
            fJ = 1.0f - FocusHelper.clamp((translationX - 0.0f) / (pix - 0.0f), 0.0f, 1.0f);
        }
        view.setAlpha(fJ);
        // Returning true lets the current frame draw after alpha has been updated.
        return true;
    }
}
