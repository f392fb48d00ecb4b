/*
 * Emits true at once when ready; otherwise reports whether the current engine is speaking,
 * restarting that report whenever the engine changes.
 */
package speech

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest

suspend fun toggleSpeechReady(vm: TtsViewModel, ready: Boolean, flow: FlowCollector<Boolean>) {
    if (ready) flow.emit(true) else vm.engine.collectLatest { speaker -> emitSpeaking(speaker, flow) }
}
