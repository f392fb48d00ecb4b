/*
 * Continuation that re-enters a SuspendDispatchLambda on resume. It stores the resumed value in
 * result, sets the sign bit of label and calls block again with itself, so block reads both from
 * this object.
 */
package app.rec;

import P3.ContinuationImpl;

import N3.Continuation;

import C4.SuspendDispatchLambda;

public final class SuspendResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendDispatchLambda block;

    public SuspendResultContinuation(SuspendDispatchLambda block, Continuation continuation) {
        super(continuation);
        this.block = block;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Example: label 1 becomes 0x80000001, keeping the low bits and adding the sign bit.
        label |= Integer.MIN_VALUE;
        return block.invoke(null, this);
    }
}
