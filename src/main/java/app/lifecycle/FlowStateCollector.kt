/*
 * Collects the source flow only while the lifecycle is at least minActiveState and passes each
 * value to a SettingsEntry for the fragment. collectLatest cancels work for a value that a newer
 * one superseded.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class FlowStateCollector(
    private val source: Flow<Any?>,
    private val lifecycle: Lifecycle,
    private val minActiveState: Lifecycle.State,
    private val fragment: EditorFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        source.flowWithLifecycle(lifecycle, minActiveState).collectLatest(SettingsEntry(fragment))
    }
}
