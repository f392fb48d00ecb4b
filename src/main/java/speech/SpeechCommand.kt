package speech

/** A failure that TtsViewModel reports to the activity through [SpeechState.stop]. */
abstract class SpeechCommand

/** A part of a speak request was not accepted by the engine. */
data object SpeakFailed : SpeechCommand()

/** TextToSpeech.stop() returned an error. */
data object StopFailed : SpeechCommand()
