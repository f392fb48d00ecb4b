/*
 * Stores a resumed result and re-enters the owner's invoke with itself.
 */
package app.nav;

import app.coroutines.Continuation;
import app.continuation.ContinuationImpl;
import app.lifecycle.SuspendDispatchLambda;

public final class ResumableContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final SuspendDispatchLambda owner;

   public ResumableContinuation(SuspendDispatchLambda owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Sets the sign bit and keeps the lower state bits, so label 2 becomes -2147483646; the
      // owner can then tell a resumed call from a new one.
      this.label |= Integer.MIN_VALUE;
      return this.owner.invoke(null, this);
   }
}
