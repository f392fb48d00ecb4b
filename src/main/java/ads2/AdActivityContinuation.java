/*
 * Holds the suspended state of FullscreenAdController.showFullscreenAd between suspension points.
 * On resume it stores the incoming result, sets the sign bit of label, and calls showFullscreenAd
 * again with this object so the method continues from its saved label.
 */
package ads2;

import android.app.Activity;

import app.continuation.ContinuationImpl;
import app.coroutines.Continuation;
import coroutinesync.AdRequest;

public final class AdActivityContinuation extends ContinuationImpl {

    public final FullscreenAdController host;
    public Object result;
    public FullscreenAdController owner;
    public int code;
    public int label;
    public Activity activity;
    public AdRequest adRequest;

    public AdActivityContinuation(FullscreenAdController controller, Continuation continuation) {
        super(continuation);
        host = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        var _result = host.showFullscreenAd(null, 0, this);
        return _result;
    }
}
