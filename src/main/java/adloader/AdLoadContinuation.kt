/*
 * Waits for an optional delay, then runs a recognition job inside a callback flow on the main
 * dispatcher and forwards each event to the session. The outcome is reported through onEnd.
 */
package adloader

import app.rec.AdLoadException
import app.rec.StartRecognitionJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import recognition.RecognitionRequest

internal suspend fun loadAd(
    index: Int?,
    adLoader: RecognitionRequest,
    session: SpeechSession
) {
    // A null index skips the wait; otherwise the index is the delay in milliseconds, so an index
    // of 3 waits 3 ms.
    if (index != null) {
        delay(index.toLong())
    }
    try {
        callbackFlow {
            StartRecognitionJob(adLoader)(this)
        }
            .flowOn(Dispatchers.Main)
            .collect { event -> session.onAdEvent(event) }
        // A result without an error marks a successful load.
        session.onEnd(AdLoadResult(null))
    } catch (e: AdLoadException) {
        // Only AdLoadException is turned into a failed result; any other exception still
        // propagates to the caller.
        session.onEnd(AdLoadResult(e))
    }
}
