package speech

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Runs the speak loop while the Lifecycle is at least STARTED.
 */
suspend fun awaitStartedState(
    lifecycle: Lifecycle,
    vm: TtsViewModel
) {
    // Leaving STARTED cancels the loop; requests wait until STARTED returns.
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        startSpeakLoop(this, vm)
    }
}
