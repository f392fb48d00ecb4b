package ads2

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

/** Runs [DelayedAdRequest] each time the app process comes to the foreground. */
class StartedAdLauncher(
    private val activity: ComponentActivity,
    private val delayMs: Int?,
) {

    suspend fun run() {
        // Leaving STARTED cancels the running request. Each new start launches a fresh one.
        ProcessLifecycleOwner.get().lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            DelayedAdRequest(activity, delayMs).run()
        }
    }
}
