/*
 * On every global layout pass, this layout listener computes a Boolean with C_2.K(view, condition)
 * and passes it to the consumer's setConsumed. The consumer must be a WindowInsetsConsumerImpl
 * because of the cast.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import consumers.WindowInsetsConsumer;
import consumers.WindowInsetsConsumerImpl;

public final class GlobalLayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {
   public final WindowInsetsConsumer consumer;
   public final View view;
   public final boolean condition;

   public GlobalLayoutCallback(WindowInsetsConsumerImpl consumer, View view, boolean condition) {
      super();
      this.consumer = consumer;
      this.view = view;
      this.condition = condition;
   }

   @Override
   public final void onGlobalLayout() {
      Boolean result = com.google.android.gms.internal.play_billing.C_2.K(this.view, this.condition);
      ((WindowInsetsConsumerImpl) this.consumer).setConsumed(result);
   }
}
