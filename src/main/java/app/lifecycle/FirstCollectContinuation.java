/*
 * Resumption frame for a SuspendDispatchLambda collect step. It stores the result, marks label,
 * and calls emit again with itself.
 */
package app.lifecycle;

import app.coroutines.Continuation;
import app.continuation.ContinuationImpl;

public final class FirstCollectContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final SuspendDispatchLambda collector;

   public FirstCollectContinuation(SuspendDispatchLambda collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The highest bit of label is set on each resume before the frame is handed back to emit.
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
