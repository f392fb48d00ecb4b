/*
 * Continuation for a suspended DrawerCollector.emit call. On resume it stores the result, sets the
 * sign bit of label and calls emit again with null and itself.
 */
package app.ui;

import app.coroutines.Continuation;
import app.continuation.ContinuationImpl;

public final class FlowCollectorContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final DrawerCollector collector;

   public FlowCollectorContinuation(DrawerCollector collector, Continuation continuation) {
      super(continuation);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
