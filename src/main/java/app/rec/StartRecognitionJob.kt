package app.rec

import android.content.Intent
import android.speech.SpeechRecognizer
import com.google.android.gms.internal.ads.ak
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class StartRecognitionJob(private val recognizerHolder: ak) {
    suspend operator fun invoke(session: ProducerScope<RecEvent>) {
        val startTime = System.currentTimeMillis()
        // The listener is set before listening starts so that no callback is missed.
        val recognitionCallback = RecognitionCallback(session, startTime, recognizerHolder)
        (recognizerHolder.B as SpeechRecognizer).setRecognitionListener(recognitionCallback)
        try {
            (recognizerHolder.B as SpeechRecognizer).startListening(recognizerHolder.C as Intent)
        } catch (e: SecurityException) {
            // A SecurityException is sent as an error event; the session stays open.
            session.trySend(RecErrorEvent(SpeechError(e)))
        }
        // Suspends until the session closes, then cancels recognition.
        session.awaitClose {
            (recognizerHolder.B as SpeechRecognizer).cancel()
        }
    }
}
