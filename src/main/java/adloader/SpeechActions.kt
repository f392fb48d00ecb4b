package adloader

import app.rec.AdLoadException
import app.rec.RecEvent
import app.rec.RecFailure
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableSharedFlow
import output.SpeechOutput
import recognition.AndroidRecognizerHelper
import recognition.RecognitionRequest

/** What drives a SpeechSession; reduceState takes them one at a time. */
sealed interface SpeechAction

/** Start listening (the microphone permission is granted). */
object StartRequested : SpeechAction

/** Stop listening; [restart] listens again once the session has ended. */
data class StopRequested(val restart: Boolean) : SpeechAction

/** The recognizer reported [event]. */
data class ResultReceived(val event: RecEvent) : SpeechAction

/** The running recognition ended, cleanly or with [end]'s failure. */
data class Ended(val end: AdLoadResult?) : SpeechAction

/** How one recognition ended: [exception] is null for a clean end. */
class AdLoadResult(val exception: AdLoadException?) {
    val failure: RecFailure?
        get() = exception?.failure
}

/** Where the session is: listening, hearing speech (with the partial text so far), or stopping. */
sealed interface SpeechStatus : RecStatus

object Listening : SpeechStatus

data class Partial(override val text: String) : SpeechStatus, RecStatusText

data class Stopping(val restart: Boolean) : SpeechStatus, RecStatusIdle

/** The session's state: what it has put out since the last start, and its status (null: idle). */
data class SpeechState(val outputs: List<SpeechOutput> = emptyList(), val status: SpeechStatus? = null)

sealed interface SessionOutput

/** Recognized text: the alternatives, best first. */
data class Transcript(val items: List<String>) : SessionOutput

/** A failure to show, with the end that caused it. */
data class SpeechFailure(val kind: SpeechErrorKind, val end: AdLoadResult?) : SessionOutput

/** A running recognition: its job and its request. */
class ActiveRecognition(val job: Job, val recognizer: RecognitionRequest) {
    fun cancel(cause: CancellationException?) {
        job.cancel(cause)
    }
}

/** The job of one recognition: waits [delayMs] (null: none), then listens until it ends. */
class RecognitionRunner(
    private val delayMs: Int?,
    private val request: RecognitionRequest,
    private val session: SpeechSession,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadAd(delayMs, request, session)
    }
}

/** Lives as long as the session's scope; then destroys the recognizer the settings store cached. */
class SessionInitializer(private val session: SpeechSession) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            awaitCancellation()
        } finally {
            (session.recognizerHost as? AndroidRecognizerHelper)?.let { helper ->
                synchronized(helper) {
                    helper.recognizer?.destroy()
                    helper.recognizer = null
                }
            }
        }
    }
}

@Suppress("UNCHECKED_CAST")
private val SpeechSession.actions: MutableSharedFlow<SpeechAction>
    get() = channel as MutableSharedFlow<SpeechAction>

/** Hands a recognizer event to the session. */
internal fun SpeechSession.onAdEvent(event: RecEvent) {
    actions.tryEmit(ResultReceived(event))
}

/** Tells the session that its recognition ended. */
internal fun SpeechSession.onEnd(result: AdLoadResult) {
    actions.tryEmit(Ended(result))
}
