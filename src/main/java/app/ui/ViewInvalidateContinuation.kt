/*
 * Starts a fragment's postponed enter transition once the owner's gate is unlocked. While the gate
 * is locked, it parks its continuation in the gate's waiters and removes it if cancelled.
 */
package app.ui

import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class ViewInvalidateContinuation(
    private val owner: GateOwner,
    private val fragment: Fragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException when owner is not a GateHost.
        val gate = (owner as GateHost).gate
        // Wait until the gate is released
        if (gate.locked) {
            suspendCancellableCoroutine<Unit> { continuation ->
                gate.waiters.add(continuation)
                continuation.invokeOnCancellation { gate.waiters.remove(continuation) }
            }
        }
        val parent = fragment.view?.parent as? ViewGroup
        if (parent != null) {
            // Starting on the parent's next pre-draw ties the transition to a drawn frame.
            // invalidate makes sure that frame is requested.
            OneShotPreDrawListener.add(parent) { fragment.startPostponedEnterTransition() }
            parent.invalidate()
        } else {
            fragment.startPostponedEnterTransition()
        }
    }
}
