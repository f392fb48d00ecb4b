package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** The block that [LifecycleRepeatCollector] repeats: collects [source] into [action]. */
class LifecycleCollectBlock(
    private val source: Flow<Any?>,
    private val action: suspend (Any?) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        source.collect { action(it) }
    }
}
