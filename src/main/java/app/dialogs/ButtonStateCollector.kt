/*
 * Collects the flow only while the lifecycle is at least at minActiveState and hands each value to
 * a ContinueButtonEnabler for button. collectLatest cancels work on a value once a newer one
 * arrives.
 */
package app.dialogs

import android.widget.Button
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class ButtonStateCollector(
    val flow: Flow<Any?>,
    val lifecycle: Lifecycle,
    val minActiveState: Lifecycle.State,
    val button: Button
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.flowWithLifecycle(lifecycle, minActiveState)
            .collectLatest(ContinueButtonEnabler(null, button))
    }
}
