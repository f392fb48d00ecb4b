/*
 * Starts one speech recognition session and reports its callbacks into the producer's channel. The
 * listener is set before listening starts, so no callback is missed. The session stays open until
 * the consumer closes it, and then the recognizer is cancelled.
 */
package app.rec

import android.content.Intent
import android.speech.SpeechRecognizer
import recognition.RecognitionRequest
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class StartRecognitionJob(private val recognizerHolder: RecognitionRequest) {
    suspend operator fun invoke(session: ProducerScope<RecEvent>) {
        // The listener receives this start time together with the request.
        val startTime = System.currentTimeMillis()
        val recognitionCallback = CallbackRecognitionListener(session, startTime, recognizerHolder)
        recognizerHolder.recognizer.setRecognitionListener(recognitionCallback)
        // A SecurityException thrown by startListening becomes an error event instead of ending
        // the producer.
        try {
            recognizerHolder.recognizer.startListening(recognizerHolder.intent)
        } catch (e: SecurityException) {
            // trySend does not suspend. It returns a failure rather than throwing if the channel
            // cannot take the event.
            session.trySend(RecErrorEvent(SpeechError(e)))
        }
        // awaitClose keeps the producer alive so the listener can keep sending. When the consumer
        // closes or cancels the session, the recognizer is cancelled.
        session.awaitClose {
            recognizerHolder.recognizer.cancel()
        }
    }
}
