package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineScope

/** Runs the block built from [source] and [action] every time [lifecycle] reaches [minState]. */
class LifecycleRepeatCollector(
    private val lifecycle: Lifecycle,
    private val minState: Lifecycle.State,
    private val source: Flow<Any?>,
    private val action: suspend (Any?) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle suspends until the lifecycle is destroyed. Each time the state drops
        // below minState, the block is cancelled, and it starts again when minState is reached.
        lifecycle.repeatOnLifecycle(minState, LifecycleCollectBlock(source, action))
    }
}
