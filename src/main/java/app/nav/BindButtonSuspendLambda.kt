/*
 * Drives a button's enabled state from a flow, collecting only while the lifecycle is at least
 * minState.
 */
package app.nav

import android.widget.Button
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun bindButton(flow: Flow<*>, lifecycle: Lifecycle, minState: Lifecycle.State, button: Button) {
    val activeFlow = flow.flowWithLifecycle(lifecycle, minState)
    // Non-Boolean values throw.
    activeFlow.collectLatest { button.isEnabled = it as Boolean }
}
