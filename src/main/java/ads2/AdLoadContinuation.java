/*
 * Saved state for FullscreenAdController.loadFullscreenAd across suspensions. Resuming stores the
 * result, marks label with its sign bit, and calls loadFullscreenAd again with this continuation,
 * passing 0 for both other arguments.
 */
package ads2;

import app.continuation.ContinuationImpl;
import app.coroutines.Continuation;
import coroutinesync.AdRequest;

public final class AdLoadContinuation extends ContinuationImpl {

    public final FullscreenAdController host;
    public Object result;
    public FullscreenAdController owner;
    public int label;
    public AdRequest adRequest;

    public AdLoadContinuation(FullscreenAdController controller, Continuation continuation) {
        super(continuation);
        host = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        var _result = host.loadFullscreenAd(0, 0, this);
        return _result;
    }
}
