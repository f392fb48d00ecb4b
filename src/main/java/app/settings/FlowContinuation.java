/*
 * Resumption frame for a suspending flow lambda. On resume it stores the result, sets the sign bit
 * of label to mark the call as a resumption, and re-enters the lambda with itself.
 */
package app.settings;

import app.coroutines.Continuation;
import app.continuation.ContinuationImpl;
import app.lifecycle.SuspendDispatchLambda;

public final class FlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendDispatchLambda flow;

    public FlowContinuation(SuspendDispatchLambda suspendDispatchLambda, Continuation continuation) {
        super(continuation);
        this.flow = suspendDispatchLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.invoke(null, this);
    }
}
