/*
 * Feeds each settings list to the adapter, collecting only while the lifecycle is at least
 * minState.
 */
package app.settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import ui.adapter.DiffListAdapter

class SettingsStateCollector(
    private val flow: Flow<List<Any>>,
    private val lifecycle: Lifecycle,
    private val minState: Lifecycle.State,
    private val adapter: DiffListAdapter,
) {
    suspend operator fun invoke() {
        // Collection stops below minState and restarts from the flow when the state is reached
        // again; a newer list cancels an unfinished submit.
        flow.flowWithLifecycle(lifecycle, minState).collectLatest { items ->
            adapter.submitList(items)
        }
    }
}
