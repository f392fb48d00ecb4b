package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStateAtLeast
import kotlinx.coroutines.CoroutineScope

/** Waits until [lifecycle] is at least [minState], then runs [block]. */
class WhenStateAtLeastContinuation(
    private val lifecycle: Lifecycle,
    private val minState: Lifecycle.State,
    private val block: suspend () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The empty block only waits for the state. block runs afterwards, outside that call, so
        // the lifecycle may already have dropped below minState when it runs.
        lifecycle.withStateAtLeast(minState) {}
        block()
    }
}
