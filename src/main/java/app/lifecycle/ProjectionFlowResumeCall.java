package app.lifecycle;

import app.coroutines.Continuation;
import app.continuation.ContinuationImpl;

/**
 * Continuation frame for ProjectionFlow.emit; it keeps the last result and the label between
 * resumptions.
 */
public final class ProjectionFlowResumeCall extends ContinuationImpl {
    public final ProjectionFlow owner;
    public Object result;
    public int label;

    public ProjectionFlowResumeCall(ProjectionFlow owner, Continuation continuation) {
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
