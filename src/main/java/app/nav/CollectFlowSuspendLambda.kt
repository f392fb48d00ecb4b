/*
 * Passes flow values to ItemListCoroutine with the renderer while the lifecycle is at least
 * minState.
 */
package app.nav

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import render.ContentListRenderer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun collectFlow(flow: Flow<*>, lifecycle: Lifecycle, minState: Lifecycle.State, listAdapter: ContentListRenderer) {
    val activeFlow = flow.flowWithLifecycle(lifecycle, minState)
    // A newer value cancels the unfinished handler.
    activeFlow.collectLatest(ItemListCoroutine(null, listAdapter) as suspend (Any?) -> Unit)
}
