/*
 * Feeds lifecycle events into a producer channel, keeping the observer registered only while
 * suspended in awaitClose.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/** Producer that observes [lifecycle] until the channel is closed. */
class LifecycleFlowCollector(
    private val lifecycle: Lifecycle,
) : suspend (ProducerScope<Lifecycle.Event>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Lifecycle.Event>) {
        // trySend never suspends inside the callback. When the channel is full or closed, the
        // event is dropped.
        val observer = LifecycleEventObserver { _, event -> scope.trySend(event) }
        lifecycle.addObserver(observer)
        // Closing the channel or cancelling the producer unregisters the observer.
        scope.awaitClose { lifecycle.removeObserver(observer) }
    }
}
