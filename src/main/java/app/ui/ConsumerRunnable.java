/*
 * Runnable that sends Kotlin's Unit into its owner's channel, one signal per run; the owner must
 * be a WindowInsetsConsumerImpl because it is cast to that type.
 */
package app.ui;

import android.util.TypedValue;

import app.dispatch.Runnable;
import core.KotlinUnit;
import consumers.WindowInsetsConsumer;
import consumers.WindowInsetsConsumerImpl;

public final class ConsumerRunnable extends Runnable {
   public final WindowInsetsConsumer owner;

   public ConsumerRunnable(WindowInsetsConsumer owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final void run() {
      KotlinUnit unit = KotlinUnit.INSTANCE;
      ((WindowInsetsConsumerImpl) this.owner).channel.send(unit);
      TypedValue typedValue = AppUtils.sTypedValue;
   }
}
