package app.nav

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import render.ContentListRenderer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun collectFlow(viewModel: Flow<*>, owner: Lifecycle, lifecycleOwner: Lifecycle.State, listAdapter: ContentListRenderer) {
    val c = viewModel.flowWithLifecycle(owner, lifecycleOwner)
    // collectLatest cancels work on an older value when a newer one arrives. Collection stops
    // below the given state and restarts when it is reached again.
    c.collectLatest(ItemListCoroutine(null, listAdapter) as suspend (Any?) -> Unit)
}
