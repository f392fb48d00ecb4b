/*
 * Window insets listener that returns WindowInsetsCompat.CONSUMED when built with consumeInsets
 * true and otherwise returns the incoming insets unchanged; the view argument is only
 * null-checked.
 */
package app.ui;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumeInsetsListener implements OnApplyWindowInsetsListener {
   public final boolean consumeInsets;

   public ConsumeInsetsListener(boolean consumeInsets) {
      super();
      this.consumeInsets = consumeInsets;
   }

   @Override
   public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
      return this.consumeInsets ? WindowInsetsCompat.CONSUMED : insets;
   }
}
