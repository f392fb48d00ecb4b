/*
 * Holds the resume result and a label for a StateMachineContinuation. Resuming stores the result,
 * sets the label's sign bit and passes null plus itself to collect.
 */
package speech;

import app.billing.StateMachineContinuation;
import app.coroutines.Continuation;
import app.continuation.ContinuationImpl;

/**
 * Continuation that re-enters {@link StateMachineContinuation#collect} when resumed.
 */
public final class FlowContinuation extends ContinuationImpl {

   public Object result;
   public int label;

   public final StateMachineContinuation flow;
   
   public FlowContinuation(StateMachineContinuation flow, Continuation completion) {
      super(completion);
      this.flow = flow;
   }
   
   @Override
   public Object invokeSuspend(Object result) {
      this.result = result;
      // The OR keeps the lower label bits and adds only the sign bit.
      this.label |= java.lang.Integer.MIN_VALUE;
      return flow.collect(null, this);
   }

}
