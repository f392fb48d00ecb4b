package app.nav

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

/**
 * Collects the tab lists of [flow] into TabsUpdateCoroutine of [fragment] while [lifecycle] is at
 * least [state]; below it the collection stops and it starts again on the way back up. [completion]
 * is the launcher's and unused: DocumentsFragment passes null.
 */
class LifecycleCoroutine(
    private val flow: Flow<Any?>,
    private val lifecycle: Lifecycle,
    private val state: Lifecycle.State,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val fragment: DocumentsFragment,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        flow.flowWithLifecycle(lifecycle, state).collect { tabs ->
            (TabsUpdateCoroutine(fragment, null) as suspend (Any?) -> Unit).invoke(tabs)
        }
    }
}
