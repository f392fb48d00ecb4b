/*
 * Collects the flow only while the lifecycle is at least minState and passes each value to action
 * with a null second argument; collectLatest cancels an unfinished action when a newer value
 * arrives.
 */
package app.billing

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class LifecycleStateFlow(
    private val flow: Flow<Any?>,
    private val lifecycle: LifecycleRegistry,
    private val minState: Lifecycle.State,
    private val action: ProductDetailsDialog
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flow.flowWithLifecycle(lifecycle, minState).collectLatest { value ->
            action(value, null)
        }
    }
}
