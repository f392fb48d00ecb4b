/*
 * Reacts to a visibility change: it updates the window callback, then calls onShow and then onHide
 * with the same flag.
 */
package app.rec

import android.content.ComponentCallbacks
import kotlinx.coroutines.delay

class ObserveVisibilityJob(private val componentCallbacks: ComponentCallbacks, private val recSettings: RecSettings, private val onShow: (Boolean) -> Unit, private val onHide: (Boolean) -> Unit) {

    suspend operator fun invoke(visible: Boolean) {
        if (visible) {
            // Only showing waits one second. Hiding takes effect at once.
            delay(1000L)
        }
        // True only when the view becomes visible and safeActiveCallbacks is on. Any hide gives
        // false.
        val hidden = visible && recSettings.safeActiveCallbacks.state.value
        componentCallbacks.windowCallback(hidden)
        onShow(visible)
        onHide(visible)
    }
}
