/*
 * Runs FabSizeCollector, built around the AdSession, on each value the flow emits while the
 * lifecycle stays at or above state.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.lifecycle.AdSession
import app.lifecycle.FabSizeCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Dropping below that state cancels upstream collection, and reaching it again restarts the flow.
 */
internal suspend fun (Flow<*>).lifecycleCollectFourth(
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    block: AdSession
) = flowWithLifecycle(lifecycle, state).collectLatest(FabSizeCollector(block, null) as suspend (Any?) -> Unit)
