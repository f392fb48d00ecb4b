/*
 * Keeps a TextView's text size in step with a Material Slider: each value change sets the size to
 * the slider value.
 */
package app.adapters;

import android.widget.TextView;

import com.google.android.material.slider.Slider;

import kotlin.jvm.internal.Intrinsics;

public final class TextSizeListener implements com.google.android.material.slider.BaseOnChangeListener {
    public final TextView textView;

    public TextSizeListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onValueChange(Object source, float value, boolean fromUser) {
        Slider slider = (Slider) source;
        TextView textView = this.textView;
        Intrinsics.checkNotNullParameter(textView, "$exampleTextView");
        Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
        // setTextSize(float) reads the value as scaled pixels. fromUser is ignored, so changes
        // made in code resize the text too.
        textView.setTextSize(value);
    }
}
