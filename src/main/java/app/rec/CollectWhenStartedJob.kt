/*
 * Collects rec state only while the lifecycle is STARTED. Because it implements the suspend
 * (CoroutineScope) -> Unit type, it can be passed wherever such a block is expected.
 */
package app.rec

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class CollectWhenStartedJob(private val lifecycle: Lifecycle, private val host: RecHost, private val stateHolder: RecWorkflowController) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle runs the block each time STARTED is reached and cancels it below that
        // state, so each start builds a fresh CollectRecStateJob.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CollectRecStateJob(host, stateHolder).invoke(this)
        }
    }
}
