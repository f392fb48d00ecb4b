package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.lifecycle.LaunchFlowCoroutine
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * For each new view of a postponed fragment: waits for [block] (the view's first state) for at
 * most [timeoutMillis], lets the views lay out for [settleMillis], then opens the tracker's gate:
 * whoever postponed the fragment (ViewInvalidateContinuation) starts its enter transition.
 */
class Debouncer(
    private val tracker: StateTracker,
    private val timeoutMillis: Long,
    private val settleMillis: Long,
    private val block: LaunchFlowCoroutine,
) {
    fun onViewOwner(owner: LifecycleOwner?) {
        if (owner == null || !tracker.postponed) return
        owner.lifecycleScope.launch {
            withTimeoutOrNull(timeoutMillis) { block() }
            delay(settleMillis)
            tracker.release()
        }
    }
}
