/*
 * Collects a flow only while a lifecycle is at or above a given state and passes each value to
 * DocHeaderUpdater with the ad session.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/** Collects [flow] while [lifecycle] is at least [minActiveState]. */
class TertiaryCollectCoroutine(
    @JvmField val flow: Flow<Any?>,
    @JvmField val lifecycle: Lifecycle,
    @JvmField val minActiveState: Lifecycle.State,
    @JvmField val controller: AdSession,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Collection stops when the lifecycle falls below the state and starts again on return;
        // collectLatest cancels unfinished handling when a newer value arrives.
        flow.flowWithLifecycle(lifecycle, minActiveState)
            .collectLatest(DocHeaderUpdater(controller, null) as suspend (Any?) -> Unit)
    }
}
