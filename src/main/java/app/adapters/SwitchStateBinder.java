/*
 * Binds an OpenableSwitchItem to its row when invoked with a list argument. The row and switch
 * enabled states, title, subtitle and icon all come from the delegate's current item. The
 * binding's refresher runs after the subtitle is set and before the icon.
 */
package app.adapters;

import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.di.TaskFactory;
import kotlin.jvm.functions.Function1;
import app.state.AdapterDelegate;

import binding.ViewModelBinding;

import runtime.KotlinUnit;

import valnodex.FunctionBase;
import valnodex.KotlinChecks;

import text.TextChecks;

import java.util.List;

public final class SwitchStateBinder extends FunctionBase implements Function1 {
    public final AdapterDelegate title;
    public final CompoundButton toggle;
    public final TextView icon;
    public final TextView subtitle;
    public final ViewModelBinding binding;
    public final ImageView delegate;

    public SwitchStateBinder(
            final AdapterDelegate adapterDelegate,
            final CompoundButton compoundButton,
            final TextView textView,
            final TextView textView2,
            final ViewModelBinding appAdapter$AppViewHolder,
            final ImageView imageView) {
        super(1);
        this.title = adapterDelegate;
        this.toggle = compoundButton;
        this.icon = textView;
        this.subtitle = textView2;
        this.binding = appAdapter$AppViewHolder;
        this.delegate = imageView;
    }

    @Override
    public final Object invoke(final Object o) {
        KotlinChecks.checkParam((List) o, "it");
        final AdapterDelegate title = this.title;
        title.itemView.setEnabled(((OpenableSwitchItem) title.getItem()).enabled);
        // Both the whole row and the switch take the item's enabled flag, so a disabled item's
        // switch is disabled too.
        this.toggle.setEnabled(((OpenableSwitchItem) title.getItem()).enabled);
        this.icon.setText(((OpenableSwitchItem) title.getItem()).title);
        this.subtitle.setText(((OpenableSwitchItem) title.getItem()).subtitle);
        final TextView subtitle = this.subtitle;
        CharSequence text = subtitle.getText();
        // The subtitle is hidden when its text is blank.
        subtitle.setVisibility(((((text != null && !TextChecks.isBlank(text)) ? 0 : 1) ^ 1) == 0) ? 8 : 0);
        // The refresher must be a TaskFactory; it runs before the icon is set.
        final TaskFactory task = (TaskFactory) this.binding.refresher;
        task.invoke();
        this.delegate.setImageDrawable(((OpenableSwitchItem) title.getItem()).icon);
        return KotlinUnit.VALUE;
    }
}
