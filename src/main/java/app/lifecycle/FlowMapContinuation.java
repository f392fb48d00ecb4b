/*
 * Resumption frame for a ProjectionFlow step that stores the result, marks label and calls emit
 * again with itself.
 */
package app.lifecycle;

import app.coroutines.Continuation;
import app.continuation.ContinuationImpl;

public final class FlowMapContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ProjectionFlow collector;

   public FlowMapContinuation(ProjectionFlow collector, Continuation completion) {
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
