/*
 * Resumption frame for the owner's suspending call: it keeps the value it is resumed with and a
 * state label, then re-enters the owner with itself as the continuation.
 */
package app.data.docs;

import app.lifecycle.SuspendDispatchLambda;
import app.coroutines.ResumeCallback;
import suspension.ResumableFrame;

public final class ClearSettingsContinuation extends ResumableFrame {
    public Object result;
    public int label;
    public final SuspendDispatchLambda owner;

    public ClearSettingsContinuation(SuspendDispatchLambda dispatchLambda, ResumeCallback continuation) {
        super(continuation);
        this.owner = dispatchLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering the owner; the lower bits keep whatever
        // step value was stored.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
