package app.ui

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Whether a fragment's enter transition waits for its first state: whoever adds the fragment
 * calls postponeEnterTransition() and sets [postponed] (the gate is [locked]) and waits among the
 * [waiters]; the fragment's [Debouncer] [release]s the gate once the state is shown.
 */
class StateTracker(@JvmField val kind: Int) {
    @JvmField
    var postponed: Boolean = false

    val locked: Boolean
        get() = postponed

    val waiters = mutableListOf<CancellableContinuation<Unit>>()

    /** Opens the gate and resumes whoever waits on it. */
    fun release() {
        postponed = false
        val waiting = waiters.toList()
        waiters.clear()
        waiting.forEach { it.resume(Unit) }
    }
}
