/*
 * Resumption frame for SuspendDispatchLambda.invoke. It keeps the resumed value and the label, ORs
 * the sign bit into label, and re-enters invoke with this frame.
 */
package app.lifecycle;

import app.coroutines.Continuation;
import app.continuation.ContinuationImpl;

public final class DispatchResumeCall extends ContinuationImpl {
    public final SuspendDispatchLambda owner;
    public Object result;
    public int label;

    public DispatchResumeCall(SuspendDispatchLambda owner, Continuation continuation) {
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
