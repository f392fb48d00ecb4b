package app.rec;

import app.lifecycle.SuspendDispatchLambda;

public final class ResumeContinuation extends P3.c_2 {
    public Object result;
    public int labelBits;
    public final SuspendDispatchLambda owner;

    /**
     * Keeps result and label for SuspendDispatchLambda.invoke while it is suspended, and q
     * re-enters invoke with this object.
     */
    public ResumeContinuation(SuspendDispatchLambda suspendDispatchLambda, N3.d_2 continuation) {
        super(continuation);
        this.owner = suspendDispatchLambda;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption of the suspended function.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
