/*
 * Turns a callback-style ad load into a resumed coroutine. A failure resumes the continuation with
 * a Failure that wraps an AdLoadError built from the error message. A success resumes it with the
 * loaded ad cast to j6.
 */
package ads2;

import com.google.android.gms.internal.ads.j6;

import app.coroutines.CancellableContinuation;
import app.coroutines.Continuation;
import adsload.AdLoaderCallback;
import kotlinbase.Failure;
import kotlinresult.ResultKt;
import adsapi.LoadAdError;

public final class AdLoadCallback extends AdLoaderCallback {

    public final Continuation continuation;

    public AdLoadCallback(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onFailure(LoadAdError loadAdError) {
        Failure resultCreation = ResultKt.createFailure(new AdLoadError((String) loadAdError.message));
        continuation.resume(resultCreation);
    }

    @Override
    public final void onSuccess(Object ad) {
        var result = (j6) ad;
        continuation.resume(result);
    }
}
