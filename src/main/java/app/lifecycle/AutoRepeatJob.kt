/*
 * Calls onRepeat at once and then again after each wait, for as long as the view stays pressed and
 * enabled. Each wait is shorter than the last by a step that itself grows, and it never drops
 * below minDelay.
 */
package app.lifecycle

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AutoRepeatJob(
    private val initialDelay: Float,
    private val view: View,
    private val onRepeat: () -> Unit,
    private val minDelay: Float,
    private val step: Float,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(view) {
            var currentDelay = initialDelay
            var currentStep = 0.0f
            // Repeats while the view is held, shortening the delay each time
            while (true) {
                if (isPressed && isEnabled) {
                    onRepeat()
                } else {
                    break
                }
                delay(currentDelay.toLong())
                // With initialDelay 500, step 50 and minDelay 100, the waits run 500, 500, 450,
                // 350, 200, then 100 from then on.
                currentDelay = (currentDelay - currentStep).coerceAtLeast(minDelay)
                currentStep += step
            }
        }
    }
}
