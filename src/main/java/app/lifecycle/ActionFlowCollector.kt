/*
 * Collects the source flow only while the lifecycle is at least minActiveState and hands each
 * value to a StatusTextUpdater for the owner. collectLatest cancels an unfinished update once a
 * newer value arrives.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class ActionFlowCollector(
    private val source: Flow<Any?>,
    private val lifecycle: Lifecycle,
    private val minActiveState: Lifecycle.State,
    private val owner: AdSession,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        source.flowWithLifecycle(lifecycle, minActiveState).collectLatest(StatusTextUpdater(owner, null) as suspend (Any?) -> Unit)
    }
}
