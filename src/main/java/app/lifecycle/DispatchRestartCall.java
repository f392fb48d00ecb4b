/*
 * Continuation frame for SuspendDispatchLambda.invoke. It stores the value it is resumed with in
 * result, sets the sign bit of label, and calls invoke again with null and itself.
 */
package app.lifecycle;

import app.coroutines.Continuation;
import app.continuation.ContinuationImpl;

public final class DispatchRestartCall extends ContinuationImpl {
    public final SuspendDispatchLambda owner;
    public Object result;
    public int label;

    public DispatchRestartCall(SuspendDispatchLambda owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
