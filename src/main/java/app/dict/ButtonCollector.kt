/*
 * Feeds each value of a flow to a ButtonAction bound to the given button, only while the lifecycle
 * is at or above state.
 */
package app.dict

import android.widget.Button
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun <T> collectButton(
    button: Flow<T>,
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    view: Button
) {
    button.flowWithLifecycle(lifecycle, state)
        .collectLatest(ButtonAction(null, view))
}
