/*
 * A RecognitionListener whose every callback does nothing apart from Kotlin null checks on the
 * buffer and bundle parameters, so no event is sent and no recognition is stopped.
 */
package app.rec;

import android.os.Bundle;
import android.speech.RecognitionListener;

public final class SilentRecognitionListener implements RecognitionListener {
    public final void onBeginningOfSpeech() {
    }

    public final void onBufferReceived(byte[] bArr) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bArr, "buffer");
    }

    public final void onEndOfSpeech() {
    }

    /**
     * Errors are ignored here, unlike in CallbackRecognitionListener.
     */
    public final void onError(int i) {
    }

    public final void onEvent(int i, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "params");
    }

    public final void onPartialResults(Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "partialResults");
    }

    public final void onReadyForSpeech(Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "params");
    }

    public final void onResults(Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "results");
    }

    public final void onRmsChanged(float f) {
    }
}
