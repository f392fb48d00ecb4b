package app.lifecycle;

import app.coroutines.Continuation;
import app.continuation.ContinuationImpl;

/**
 * Continuation frame for ProjectionFlow.emit, used on its retry path; it keeps the result and
 * the label.
 */
public final class ProjectionFlowRetryCall extends ContinuationImpl {
    public final ProjectionFlow owner;
    public Object result;
    public int label;

    public ProjectionFlowRetryCall(ProjectionFlow owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, which emit reads to tell this resumed frame from a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
