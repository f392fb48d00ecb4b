/*
 * Forwards a row click to a callback, sending a value taken from the item currently bound to the
 * adapter delegate. switchingField chooses what is sent: 0 a ContentItem's value, 1 a TabItem's
 * tab, 2 an OptionItem's option, 3 the item itself, and any other value a CheckableItem's id. The
 * item is read at click time, so a recycled row sends the item bound now, not the one bound when
 * the listener was made.
 */
package app.nav;

import android.view.View;

import app.checks.CheckableItem;
import kotlin.jvm.functions.Function1;
import app.state.AdapterDelegate;
import valnodex.KotlinChecks;

public final class ItemClickListener implements View.OnClickListener {
   /**
    * Must match the item type the delegate binds; a mismatch surfaces as ClassCastException only
    * when the row is clicked.
    */
   public final int switchingField;
   public final Function1 onItemClick;
   public final AdapterDelegate delegate;

   public ItemClickListener(Function1 onItemClick, AdapterDelegate delegate, int switchingField) {
      this.switchingField = switchingField;
      this.onItemClick = onItemClick;
      this.delegate = delegate;
   }

   @Override
   public final void onClick(View v) {
      switch (this.switchingField) {
         case 0: {
            Function1 callback = this.onItemClick;
            // Both fields are null-checked on every click, so a null callback or delegate fails at
            // click time rather than at construction.
            KotlinChecks.checkNotNullParameter(callback, "$onItemClick");
            AdapterDelegate adapterDelegate = this.delegate;
            KotlinChecks.checkNotNullParameter(adapterDelegate, "$this_adapterDelegate");
            callback.invoke(((ContentItem) adapterDelegate.getItem()).value);
            return;
         }
         case 1: {
            Function1 callback = this.onItemClick;
            KotlinChecks.checkNotNullParameter(callback, "$onClick");
            AdapterDelegate adapterDelegate = this.delegate;
            KotlinChecks.checkNotNullParameter(adapterDelegate, "$this_adapterDelegate");
            callback.invoke(((TabItem) adapterDelegate.getItem()).tab);
            return;
         }
         case 2: {
            Function1 callback = this.onItemClick;
            KotlinChecks.checkNotNullParameter(callback, "$onOption");
            AdapterDelegate adapterDelegate = this.delegate;
            KotlinChecks.checkNotNullParameter(adapterDelegate, "$this_adapterDelegate");
            callback.invoke(((OptionItem) adapterDelegate.getItem()).option);
            return;
         }
         case 3: {
            Function1 callback = this.onItemClick;
            KotlinChecks.checkNotNullParameter(callback, "$onItemClick");
            AdapterDelegate adapterDelegate = this.delegate;
            KotlinChecks.checkNotNullParameter(adapterDelegate, "$this_adapterDelegate");
            // There is no cast here, so an item of any type reaches the callback.
            callback.invoke(adapterDelegate.getItem());
            return;
         }
         default: {
            Function1 callback = this.onItemClick;
            KotlinChecks.checkNotNullParameter(callback, "$onCheck");
            AdapterDelegate adapterDelegate = this.delegate;
            KotlinChecks.checkNotNullParameter(adapterDelegate, "$this_adapterDelegate");
            callback.invoke(((CheckableItem) adapterDelegate.getItem()).id);
            return;
         }
      }
   }
}
