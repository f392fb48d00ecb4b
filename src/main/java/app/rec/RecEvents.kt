package app.rec

/** What the platform recognizer reports during one session (CallbackRecognitionListener). */
sealed interface RecEvent

/** The recognizer is ready for speech. */
object ReadyEvent : RecEvent

/** The best partial text so far. */
data class PartialEvent(val text: String) : RecEvent

/** The final alternatives, best first. */
data class ResultsEvent(val results: List<String>) : RecEvent

/** Listening could not start (startListening threw, e.g. a SecurityException). */
data class RecErrorEvent(val error: SpeechError) : RecEvent

class SpeechError(val cause: Throwable)

/** Why a session ended badly. */
sealed interface RecFailure

/** A SpeechRecognizer error code (SpeechRecognizer.ERROR_*). */
data class ErrorCode(val code: Int) : RecFailure

/** No recognition service on the device. */
object NoRecognizer : RecFailure

/** Closes a session's event flow with its [failure]. */
class ErrorResult(val failure: RecFailure) : Exception(failure.toString())

typealias AdLoadException = ErrorResult
