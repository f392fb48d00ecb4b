/*
 * Continuation state for a suspend call made through the host lambda. On resume it saves the
 * outcome, tags label with the sign bit and calls host.invoke with null and itself.
 */
package speech;

import app.coroutines.Continuation;
import app.continuation.ContinuationImpl;
import app.lifecycle.SuspendDispatchLambda;

public final class SpeakContinuation extends ContinuationImpl {
   
   public Object result;
   public int label;
   
   public final SuspendDispatchLambda host;
   
   public SpeakContinuation(SuspendDispatchLambda host, Continuation completion) {
      super(completion);
      this.host = host;
   }

   public Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // Sets the sign bit without touching the lower bits of label.
      this.label |= Integer.MIN_VALUE;
      return host.invoke((Object)null, this);
   }
}
