/*
 * Collects a flow only while a lifecycle is at least a given state, and hands each value to a
 * TtsStateUpdater built from the session.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class SpeakStateCollector(
    private val flow: Flow<Any?>,
    private val lifecycle: Lifecycle,
    private val state: Lifecycle.State,
    private val block: AdSession
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collection stops when the lifecycle falls below state and restarts when it reaches that
        // state again.
        val collected = flow.flowWithLifecycle(lifecycle, state)
        // When a newer value arrives, the updater's still-running handling of the previous value
        // is cancelled.
        collected.collectLatest(TtsStateUpdater(block, null) as suspend (Any?) -> Unit)
    }
}
