/*
 * Lifecycle observer for a popup menu in which only callback f does anything; the other five
 * callbacks are empty.
 */
package app.ui;

import androidx.lifecycle.d_2;
import androidx.lifecycle.x_2;

import app.functional.Action0;
import menu.MenuPopupHelper;
import popup.PopupMenuHelper;
import valnodex.MutableBooleanRef;

public final class PopupLifecycleObserver implements d_2 {
   public final MutableBooleanRef state;
   public final PopupMenuHelper popup;
   public final Action0 onDismiss;

   public PopupLifecycleObserver(MutableBooleanRef state, PopupMenuHelper popup, Action0 onDismiss) {
      super();
      this.state = state;
      this.popup = popup;
      this.onDismiss = onDismiss;
   }

   @Override
   public final void D(x_2 owner) {}

   @Override
   public final void e(x_2 owner) {}

   /**
    * The state flag is set by PopupAnchorCollector once the popup has been shown. While it is set,
    * f closes the popup window only if it is still showing and does not call onDismiss. While it
    * is clear, f calls onDismiss when one was given.
    */
   @Override
   public final void f(x_2 owner) {
      // Dismiss a popup that is still showing, otherwise notify the dismiss callback.
      if (this.state.value) {
         MenuPopupHelper helper = this.popup.menuHelper;
         if (helper.isShowing()) {
            helper.popupWindow.dismiss();
         }
      } else {
         Action0 callback = this.onDismiss;
         if (callback != null) {
            callback.invoke();
         }
      }
   }

   @Override
   public final void h(x_2 owner) {}

   @Override
   public final void l(x_2 owner) {}

   @Override
   public final void p(x_2 owner) {}
}
