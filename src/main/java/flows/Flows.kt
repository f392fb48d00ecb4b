package flows

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import app.ui.LifecycleFlowCollector
import app.ui.LifecycleRepeatCollector
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

/** Collects this flow into [action] in [owner]'s lifecycleScope, until the owner is destroyed. */
fun <T> kotlinx.coroutines.flow.Flow<T>.collectIn(owner: LifecycleOwner, action: suspend (T) -> Unit): Job =
    owner.lifecycleScope.launch { collect { action(it) } }

/**
 * Collects this flow into [action] each time [owner]'s lifecycle reaches [minState]; the collection
 * is cancelled when the lifecycle drops below it (repeatOnLifecycle, through LifecycleRepeatCollector).
 */
@Suppress("UNCHECKED_CAST")
fun <T> kotlinx.coroutines.flow.Flow<T>.collectWhen(
    owner: LifecycleOwner,
    minState: Lifecycle.State,
    action: suspend (T) -> Unit,
): Job = owner.lifecycleScope.launch(
    block = LifecycleRepeatCollector(owner.lifecycle, minState, this) { action(it as T) },
)

/** Passes each event of this lifecycle to [action] until the lifecycle is destroyed. */
fun Lifecycle.observeEvents(action: suspend (Lifecycle.Event) -> Unit): Job =
    coroutineScope.launch { callbackFlow(LifecycleFlowCollector(this@observeEvents)).collect { action(it) } }
