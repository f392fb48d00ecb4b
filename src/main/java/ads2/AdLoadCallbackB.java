/*
 * Resumes a waiting coroutine with the outcome of an ad load. onFailure wraps the load error's
 * message in an AdLoadError inside a Failure. onSuccess passes the ad through after casting it to
 * LoadedAd, so an ad of another type fails with ClassCastException.
 */
package ads2;

import app.coroutines.CancellableContinuation;
import app.coroutines.Continuation;
import adsload.AdLoaderCallback;
import adsload.LoadedAd;
import kotlinbase.Failure;
import kotlinresult.ResultKt;
import adsapi.LoadAdError;

public final class AdLoadCallbackB extends AdLoaderCallback {

    public final Continuation continuation;

    public AdLoadCallbackB(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onFailure(LoadAdError loadAdError) {
        Failure resultCreation = ResultKt.createFailure(new AdLoadError((String) loadAdError.message));
        continuation.resume(resultCreation);
    }

    @Override
    public final void onSuccess(Object ad) {
        var result = (LoadedAd) ad;
        continuation.resume(result);
    }
}
