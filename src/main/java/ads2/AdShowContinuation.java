/*
 * Suspension state for FullscreenAdController.loadFullscreenAdWithRetries. Besides the result and
 * label it keeps retries and stage counters. On resume it sets label's sign bit and re-enters the
 * method with itself, so the retry loop continues where it stopped.
 */
package ads2;

import app.continuation.ContinuationImpl;
import app.coroutines.Continuation;

public final class AdShowContinuation extends ContinuationImpl {

    public final FullscreenAdController host;
    public Object result;
    public FullscreenAdController owner;
    public int code;
    public int label;
    public int retries;
    public int stage;

    public AdShowContinuation(FullscreenAdController controller, Continuation continuation) {
        super(continuation);
        host = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        var _result = host.loadFullscreenAdWithRetries(0, 0, this);
        return _result;
    }
}
