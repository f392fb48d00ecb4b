package speech

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Runs the speak queue for the current engine, restarting it when the engine changes.
 */
suspend fun startSpeakLoop(
    scope: CoroutineScope,
    vm: TtsViewModel
) {
    // collectLatest cancels the running loop when the engine changes, so only one loop runs at a
    // time.
    vm.engine.collectLatest { speaker ->
        speakQueueLoop(scope, vm, speaker)
    }
}
