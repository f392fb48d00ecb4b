/*
 * Sends each flow event, while the lifecycle is at least minState, to a new
 * RecordAudioPermissionCheck built from null and the workflow controller.
 */
package app.rec

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Implements the suspend (CoroutineScope) -> Unit type so it can be passed directly as a coroutine
 * block.
 */
class LifecycleFlowCollector(
    private val flow: Flow<Any?>,
    private val lifecycle: Lifecycle,
    private val minState: Lifecycle.State,
    private val handler: RecWorkflowController,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The cast lets the check be called as a suspend (Any?) -> Unit function. It fails at runtime
     * if the check does not implement that type.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        // collectLatest cancels a still-running RecordAudioPermissionCheck when a newer event arrives;
        // collection pauses below minState.
        flow.flowWithLifecycle(lifecycle, minState).collectLatest { event ->
            (RecordAudioPermissionCheck(null, handler) as suspend (Any?) -> Unit)(event)
        }
    }
}
