package speech

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

// Follows the pending utterances of the current engine.
@OptIn(ExperimentalCoroutinesApi::class)
suspend fun collectSpeechQueue(vm: TtsViewModel) {
    // transformLatest drops the old engine's events on change; with no engine nothing is emitted,
    // so the last speaking state stays.
    vm.engine
        .map { it?.events }
        .transformLatest { events -> if (events != null) emitAll(events) }
        .map { it.isNotEmpty() }
        .collectLatest { speaking -> vm.onSpeakingChanged(speaking) }
}
