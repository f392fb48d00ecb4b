/*
 * Plain holder for the lifecycle owner, its popup observer, the holder of the collection job and
 * the dismiss callback; PopupAnchorCollector stores one on the popup.
 */
package app.ui;

import androidx.lifecycle.z_2;

import app.functional.Action0;
import valnodex.PatternHolder;

public final class PopupLifecycleBinding {
   public final z_2 owner;
   public final PopupLifecycleObserver observer;
   public final PatternHolder popupRef;
   public final Action0 onDismiss;

   public PopupLifecycleBinding(z_2 owner, PopupLifecycleObserver observer, PatternHolder popupRef, Action0 onDismiss) {
      super();
      this.owner = owner;
      this.observer = observer;
      this.popupRef = popupRef;
      this.onDismiss = onDismiss;
   }
}
