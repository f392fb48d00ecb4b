/*
 * Binds a SliderItem to its row views whenever it is invoked with a list argument. The row's
 * enabled state, title, icon, label formatter, label behaviour, value range and step all come from
 * the delegate's current item. Once every view property is set, it runs the binding's refresher.
 */
package app.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

import java.util.List;

import kotlin.jvm.functions.Function1;
import app.lifecycle.MultiTaskHandler;
import app.state.AdapterDelegate;

import app.di.TaskFactory;

import binding.ViewModelBinding;

import runtime.KotlinUnit;

import valnodex.FunctionBase;
import valnodex.KotlinChecks;

public final class SliderStateBinder extends FunctionBase implements Function1 {
    public final AdapterDelegate triggerLambda;
    public final TextView target;
    public final ImageView lambda;
    public final Slider title;
    public final ViewModelBinding itemView;

    public SliderStateBinder(
            final AdapterDelegate adapterDelegate,
            final TextView textView,
            final ImageView imageView,
            final Slider slider,
            final ViewModelBinding appAdapter$AppViewHolder) {
        super(1);
        this.triggerLambda = adapterDelegate;
        this.target = textView;
        this.lambda = imageView;
        this.title = slider;
        this.itemView = appAdapter$AppViewHolder;
    }

    @Override
    public final Object invoke(final Object o) {
        // The list argument is only null-checked; everything that gets bound comes from the
        // delegate's item.
        KotlinChecks.checkParam((List) o, "it");
        final AdapterDelegate triggerLambda = this.triggerLambda;
        triggerLambda.itemView.setEnabled(((SliderItem) triggerLambda.getItem()).enabled);
        this.target.setText(((SliderItem) triggerLambda.getItem()).title);
        this.lambda.setImageDrawable(((SliderItem) triggerLambda.getItem()).icon);
        final Slider title2 = this.title;
        final Function1 format = ((SliderItem) triggerLambda.getItem()).labelFormatter;
        MultiTaskHandler labelFormatter;
        // A null labelFormatter passes null, which also drops a formatter set by an earlier call.
        if (format != null) {
            labelFormatter = new MultiTaskHandler(8, format);
        } else {
            labelFormatter = null;
        }
        title2.setLabelFormatter(labelFormatter);
        // Label behaviour 2 (LABEL_GONE in the Material Slider) hides the value label when there
        // is no formatter, while 0 (LABEL_FLOATING) shows it above the thumb.
        this.title.setLabelBehavior((int) ((((SliderItem) triggerLambda.getItem()).labelFormatter == null) ? 2 : 0));
        // The range start and end are generic numbers, converted to floats because the Slider API
        // takes float bounds.
        this.title.setValueFrom(((Number) ((SliderItem) triggerLambda.getItem()).range.getStart()).floatValue());
        this.title.setValueTo(((Number) ((SliderItem) triggerLambda.getItem()).range.getEnd()).floatValue());
        this.title.setStepSize(((SliderItem) triggerLambda.getItem()).step);
        // The refresher must be a TaskFactory, and it runs only after every property above has
        // been set.
        final TaskFactory task = (TaskFactory) this.itemView.refresher;
        task.invoke();
        return KotlinUnit.VALUE;
    }
}
