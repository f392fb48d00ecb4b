/*
 * Passes each value of the flow to handler.onSetupState, but only while the lifecycle is at least
 * minState.
 */
package app.rec

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class CollectSetupJob(private val flow: Flow<Any?>, private val lifecycle: Lifecycle, private val minState: Lifecycle.State, private val handler: RecEventHandler) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // When a newer state arrives, the running onSetupState call is cancelled, so only the
        // latest setup state is fully handled.
        flow.flowWithLifecycle(lifecycle, minState).collectLatest { recState ->
            handler.onSetupState(recState)
        }
    }
}
