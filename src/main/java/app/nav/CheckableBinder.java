/*
 * Builds row bindings and number callbacks behind one Function1, with the behaviour chosen by
 * switchingField. Modes 0 to 2 take an AdapterDelegate. They wire a click on the row that reaches
 * onItemClick through ItemClickListener, then pass a binding object to the delegate's addCleanup.
 * Modes 3 and above take a Number and pass its value, rounded by PurchaseMatcher.roundToInt, to
 * onItemClick. Each instance keeps one mode for its whole life.
 */
package app.nav;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.gms.internal.ads.ak;
import com.google.android.material.button.MaterialButton;

import app.core.KotlinUnit;
import app.data.docs.SettingsBindingLambda;
import kotlin.jvm.functions.Function1;
import app.match.PurchaseMatcher;
import app.state.AdapterDelegate;
import app.support.ValueHolder;
import app.ui.SettingsAction;
import valnodex.KotlinChecks;
import kotlin.jvm.internal.Lambda;

public final class CheckableBinder extends Lambda implements Function1 {
    /**
     * Mode selector: 0 is a CheckBox row, 1 a MaterialButton row and 2 a title-and-description
     * row. 3 is a rounded-number callback, and any higher value is a rounded-number callback whose
     * result is returned as a String.
     */
    public final int switchingField;
    public final Function1 onItemClick;

    /**
     * onItemClick must also implement Function1, or the cast throws at construction.
     */
    public CheckableBinder(Lambda onItemClick, int switchingField) {
        super(1);
        this.switchingField = switchingField;
        this.onItemClick = (Function1) onItemClick;
    }

   @Override
   public final Object invoke(Object p1) {
        switch(this.switchingField) {
      case 0: {
           final AdapterDelegate $this$adapterDelegate = (AdapterDelegate)p1;
           KotlinChecks.checkNotNullParameter(($this$adapterDelegate), "$this$adapterDelegate");
           View itemView = $this$adapterDelegate.itemView;
           if (itemView == null) {
               throw new NullPointerException("rootView");
           }
           // The row's root view must itself be the CheckBox, or the cast throws
           // ClassCastException. ItemClickListener mode 0 sends the value of the bound
           // ContentItem.
           View checkBox = (CheckBox) itemView;
           final ValueHolder view = new ValueHolder((Object) checkBox);
           checkBox.setOnClickListener(new ItemClickListener(this.onItemClick, $this$adapterDelegate, 0));
           $this$adapterDelegate.addCleanup(new SettingsBindingLambda(view, 1, $this$adapterDelegate));
           return KotlinUnit.INSTANCE;
      }
      case 1: {
           final AdapterDelegate $this$adapterDelegate = (AdapterDelegate)p1;
           KotlinChecks.checkNotNullParameter(($this$adapterDelegate), "$this$adapterDelegate");
           View itemView = $this$adapterDelegate.itemView;
           if (itemView == null) {
               throw new NullPointerException("rootView");
           }
           View button = (MaterialButton) itemView;
           final ak buttonBinding = new ak(button, 2, button);
           // ItemClickListener mode 2 sends the bound OptionItem's option, so this row must hold
           // an OptionItem when it is clicked.
           button.setOnClickListener(new ItemClickListener(this.onItemClick, $this$adapterDelegate, 2));
           $this$adapterDelegate.addCleanup(new SettingsBindingLambda(buttonBinding, 6, $this$adapterDelegate));
           return KotlinUnit.INSTANCE;
      }
      case 2: {
           final AdapterDelegate $this$adapterDelegate = (AdapterDelegate)p1;
           KotlinChecks.checkNotNullParameter(($this$adapterDelegate), "$this$adapterDelegate");
           View itemView = $this$adapterDelegate.itemView;
           final TextView title = (TextView) itemView.findViewById(2131296661);
           TextView desc = (TextView) itemView.findViewById(2131296660);
           // ItemClickListener mode 3 passes the whole bound item rather than one of its fields.
           itemView.setOnClickListener(new ItemClickListener(this.onItemClick, $this$adapterDelegate, 3));
           $this$adapterDelegate.addCleanup(new SettingsAction(title, $this$adapterDelegate, desc, 2));
           return KotlinUnit.INSTANCE;
      }
      case 3: {
           Integer value = PurchaseMatcher.roundToInt(((Number)p1).floatValue());
           this.onItemClick.invoke(value);
           return KotlinUnit.INSTANCE;
      }
      default: {
           Integer value = PurchaseMatcher.roundToInt(((Number)p1).floatValue());
           // Every selector above 3 lands here; onItemClick must return a String or null,
           // otherwise the cast throws.
           return (String)this.onItemClick.invoke(value);
      }
    }
    }
}
