/*
 * Passes each insets value, with the handler and view, to an InsetsAction while the lifecycle is
 * at or above state.
 */
package app.dict

import X3.q_2
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun <T> collectInsets(
    insets: Flow<T>,
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    handler: q_2,
    view: View,
) {
    insets.flowWithLifecycle(lifecycle, state)
        .collectLatest(InsetsAction(null, handler, view))
}
