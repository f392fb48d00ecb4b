/*
 * Insets callback that extracts one inset type and passes the view and those insets to the wrapped
 * callback, but only when they differ from the insets last delivered. Those are kept in a
 * PatternHolder that outlives each call.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function2;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import valnodex.PatternHolder;

public final class InsetsListener extends Lambda implements Function2 {
   public final int insetType;
   public final PatternHolder lastInsets;
   public final Function2 callback;

   public InsetsListener(int insetType, PatternHolder lastInsets, Function2 callback) {
      super(2);
      this.insetType = insetType;
      this.lastInsets = lastInsets;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      View view = (View) first;
      WindowInsetsCompat windowInsets = (WindowInsetsCompat) second;
      Intrinsics.checkNotNullParameter(view, "$this$onInsets");
      Intrinsics.checkNotNullParameter(windowInsets, "windowInsets");
      Insets insets = windowInsets.getInsets(this.insetType);
      Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
      // If a left inset of 24 arrives on two passes, only the first reaches the callback. The
      // holder is updated after the callback, so a callback that throws leaves the old value in
      // place, and the next pass tries again.
      PatternHolder last = this.lastInsets;
      // Only report insets that differ from the previously delivered ones.
      if (!Intrinsics.areEqual(insets, last.value)) {
         this.callback.invoke(view, insets);
         last.value = insets;
      }

      // The full insets are returned unchanged, so this listener consumes nothing.
      return windowInsets;
   }
}
