/*
 * Carries the suspended state of AdsInitializer.initialize. Resuming saves the result, sets
 * label's sign bit, and calls initialize again with this continuation so it picks up after its
 * last suspension point.
 */
package ads2;

import app.continuation.ContinuationImpl;
import app.coroutines.Continuation;
import coroutinesync.Channel;

public final class AdSuspendContinuation extends ContinuationImpl {

    public Object owner;
    public Channel adRequest;
    public Object result;
    public int label;

    public AdSuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AdsInitializer.INSTANCE.initialize(null, this);
    }
}
