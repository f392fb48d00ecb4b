/*
 * Holds the result and label for a suspended SuspendDispatchLambda.invoke call. On resume it
 * stores the result, sets the sign bit of label and calls invoke again with null and itself.
 */
package app.ui;

import app.coroutines.Continuation;
import app.lifecycle.SuspendDispatchLambda;
import app.continuation.ContinuationImpl;

public final class CollectorContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final SuspendDispatchLambda lambda;

   public CollectorContinuation(SuspendDispatchLambda lambda, Continuation continuation) {
      super(continuation);
      this.lambda = lambda;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.lambda.invoke(null, this);
   }
}
