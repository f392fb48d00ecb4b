package app.rec;

import android.os.Bundle;
import android.speech.RecognitionListener;

import com.google.android.gms.internal.ads.ak;

import app.common.PurchaseMatcher;

import java.util.ArrayList;

/**
 * Turns recognition callbacks into events on callback. onError calls f with an ErrorResult, and
 * onResults calls f with null.
 */
public final class CallbackRecognitionListener implements RecognitionListener {
    public final k4.t_2 callback;
    public final long startTime;
    public final ak timer;

    public CallbackRecognitionListener(k4.t_2 requestCallback, long startTime, ak timer) {
        this.callback = requestCallback;
        this.startTime = startTime;
        this.timer = timer;
    }

    public final void onBeginningOfSpeech() {
    }

    public final void onBufferReceived(byte[] bArr) {
        X3.g_2.e(bArr, "buffer");
    }

    public final void onEndOfSpeech() {
        // Only when more than 60000 ms (one minute) have passed since startTime does end of speech
        // call e on timer.
        if (System.currentTimeMillis() - this.startTime > 60000) {
            this.timer.e();
        }
    }

    public final void onError(int i3) {
        ((k4.s_2) this.callback).f(new ErrorResult(new ErrorCode(i3)));
    }

    public final void onEvent(int i3, Bundle bundle) {
        X3.g_2.e(bundle, "params");
    }

    public final void onPartialResults(Bundle bundle) {
        X3.g_2.e(bundle, "partialResults");
        // A null list means this callback reports nothing.
        ArrayList<String> extractResults = PurchaseMatcher.extractResults(bundle);
        if (extractResults != null) {
            // A partial bundle flagged final_result is sent as full results. Otherwise one string
            // taken from the list is sent as a PartialEvent.
            if (bundle.getBoolean("final_result", false)) {
                ((k4.s_2) this.callback).D.s(new ResultsEvent(extractResults));
            } else {
                ((k4.s_2) this.callback).D.s(new PartialEvent((String) K3.j_2.p0(extractResults)));
            }
        }
    }

    public final void onReadyForSpeech(Bundle bundle) {
        X3.g_2.e(bundle, "params");
        ((k4.s_2) this.callback).s(ReadyEvent.INSTANCE);
    }

    public final void onResults(Bundle bundle) {
        X3.g_2.e(bundle, "results");
        // f(null) runs whether or not any results could be extracted.
        ArrayList<String> extractResults = PurchaseMatcher.extractResults(bundle);
        k4.t_2 callback = this.callback;
        if (extractResults != null) {
            ((k4.s_2) callback).D.s(new ResultsEvent(extractResults));
        }
        ((k4.s_2) callback).f(null);
    }

    public final void onRmsChanged(float f) {
    }
}
