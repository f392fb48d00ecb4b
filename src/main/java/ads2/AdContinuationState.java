/*
 * Suspension state for SuspendDispatchLambda.isEnable. On resume it records the result, sets the
 * sign bit of label, and re-enters isEnable with itself as the continuation so execution resumes
 * from the saved label.
 */
package ads2;

import app.continuation.ContinuationImpl;
import app.coroutines.Continuation;
import app.lifecycle.SuspendDispatchLambda;

public final class AdContinuationState extends ContinuationImpl {

    public final SuspendDispatchLambda owner;
    public Object result;
    public int label;

    public AdContinuationState(SuspendDispatchLambda owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.isEnable(null, this);
    }
}
