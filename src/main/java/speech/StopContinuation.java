/*
 * Continuation record for a suspend call on the host lambda. On resume it saves the value, sets
 * label's sign bit and calls host.invoke with null and itself.
 */
package speech;

import app.coroutines.Continuation;
import app.continuation.ContinuationImpl;
import app.lifecycle.SuspendDispatchLambda;

public final class StopContinuation extends ContinuationImpl {
   
   public Object result;
   public int label;
   
   public final SuspendDispatchLambda host;
   
   public StopContinuation(SuspendDispatchLambda host, Continuation completion) {
      super(completion);
      this.host = host;
   }

   public Object invokeSuspend(Object that) {
      this.result = that;
      // Adds the sign bit and keeps the lower label bits intact.
      this.label |= Integer.MIN_VALUE;
      return host.invoke((Object)null, this);
   }
}
