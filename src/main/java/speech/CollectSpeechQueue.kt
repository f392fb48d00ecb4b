package speech

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

// Follows the utterance events of the current engine and reports each error as a SpeakCode
// (ErrorCollector).
@OptIn(ExperimentalCoroutinesApi::class)
suspend fun collectSpeechQueue(vm: TtsViewModel) {
    // transformLatest drops the old engine's events on change; with no engine nothing is emitted,
    // so no error is reported.
    vm.engine
        .map { it?.events }
        .transformLatest { events -> if (events != null) emitAll(events) }
        .filterIsInstance<SpeechError>()
        .collect { error -> (ErrorCollector(vm, null) as suspend (SpeechError) -> Unit)(error) }
}
