package app.rec;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.text.format.DateUtils;

import recognition.RecognitionRequest;

import kotlinx.coroutines.channels.ProducerScope;

import java.util.ArrayList;

/**
 * Turns recognition callbacks into events on the events channel. onError closes it with an
 * ErrorResult, and onResults closes it with null.
 */
public final class CallbackRecognitionListener implements RecognitionListener {
    public final ProducerScope events;
    public final long startTime;
    public final RecognitionRequest request;

    public CallbackRecognitionListener(ProducerScope events, long startTime, RecognitionRequest request) {
        this.events = events;
        this.startTime = startTime;
        this.request = request;
    }

    public final void onBeginningOfSpeech() {
    }

    public final void onBufferReceived(byte[] bArr) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bArr, "buffer");
    }

    public final void onEndOfSpeech() {
        // Only when more than one minute has passed since startTime does end of speech stop the
        // request.
        if (System.currentTimeMillis() - this.startTime > DateUtils.MINUTE_IN_MILLIS) {
            this.request.stop();
        }
    }

    public final void onError(int error) {
        this.events.getChannel().close(new ErrorResult(new ErrorCode(error)));
    }

    public final void onEvent(int eventType, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "params");
    }

    public final void onPartialResults(Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "partialResults");
        // A null list means this callback reports nothing.
        ArrayList<String> results = bundle.getStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION);
        if (results != null) {
            // A partial bundle flagged final_result is sent as full results. Otherwise one string
            // taken from a non-empty list is sent as a PartialEvent.
            if (bundle.getBoolean("final_result", false)) {
                kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(this.events, new ResultsEvent(results));
            } else if (!results.isEmpty()) {
                kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(this.events, new PartialEvent(results.get(0)));
            }
        }
    }

    public final void onReadyForSpeech(Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "params");
        kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(this.events, ReadyEvent.INSTANCE);
    }

    public final void onResults(Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "results");
        // f(null) runs whether or not any results could be extracted.
        ArrayList<String> results = bundle.getStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION);
        if (results != null) {
            kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(this.events, new ResultsEvent(results));
        }
        this.events.getChannel().close(null);
    }

    public final void onRmsChanged(float f) {
    }
}
