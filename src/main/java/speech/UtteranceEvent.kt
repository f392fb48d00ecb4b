package speech

/**
 * What UtteranceListener emits on SpeechEngine.events for one utterance: SpeechStart, TtsDoneEvent,
 * TtsCancelEvent or SpeechError.
 */
abstract class UtteranceEvent
