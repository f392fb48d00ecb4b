package speech

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits whether the engine has pending utterances, or `false` when there is no engine.
 */
suspend fun emitSpeaking(speaker: SpeechEngine?, flow: FlowCollector<Boolean>) {
    // Speaking means at least one id is pending; no engine emits false once.
    if (speaker != null) speaker.state.collect { flow.emit(it.isNotEmpty()) } else flow.emit(false)
}
