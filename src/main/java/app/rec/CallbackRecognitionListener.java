package app.rec;

import android.os.Bundle;
import android.speech.RecognitionListener;

import recognition.RecognitionRequest;

import kotlinx.coroutines.channels.ProducerScope;

import java.util.ArrayList;

/**
 * Turns recognition callbacks into events on callback. onError calls f with an ErrorResult, and
 * onResults calls f with null.
 */
public final class CallbackRecognitionListener implements RecognitionListener {
    public final ProducerScope callback;
    public final long startTime;
    public final RecognitionRequest timer;

    public CallbackRecognitionListener(ProducerScope requestCallback, long startTime, RecognitionRequest timer) {
        this.callback = requestCallback;
        this.startTime = startTime;
        this.timer = timer;
    }

    public final void onBeginningOfSpeech() {
    }

    public final void onBufferReceived(byte[] bArr) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bArr, "buffer");
    }

    public final void onEndOfSpeech() {
        // Only when more than 60000 ms (one minute) have passed since startTime does end of speech
        // call e on timer.
        if (System.currentTimeMillis() - this.startTime > 60000) {
            this.timer.stop();
        }
    }

    public final void onError(int i3) {
        this.callback.getChannel().close(new ErrorResult(new ErrorCode(i3)));
    }

    public final void onEvent(int i3, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "params");
    }

    public final void onPartialResults(Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "partialResults");
        // A null list means this callback reports nothing.
        ArrayList<String> extractResults = bundle.getStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION);
        if (extractResults != null) {
            // A partial bundle flagged final_result is sent as full results. Otherwise one string
            // taken from a non-empty list is sent as a PartialEvent.
            if (bundle.getBoolean("final_result", false)) {
                kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(this.callback, new ResultsEvent(extractResults));
            } else if (!extractResults.isEmpty()) {
                kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(this.callback, new PartialEvent(extractResults.get(0)));
            }
        }
    }

    public final void onReadyForSpeech(Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "params");
        kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(this.callback, ReadyEvent.INSTANCE);
    }

    public final void onResults(Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "results");
        // f(null) runs whether or not any results could be extracted.
        ArrayList<String> extractResults = bundle.getStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION);
        ProducerScope callback = this.callback;
        if (extractResults != null) {
            kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(callback, new ResultsEvent(extractResults));
        }
        callback.getChannel().close(null);
    }

    public final void onRmsChanged(float f) {
    }
}
