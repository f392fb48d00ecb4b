/*
 * Starts the delayed task each time the activity reaches RESUMED, cancels it when the activity
 * drops below RESUMED, and suspends until the lifecycle is destroyed.
 */
package ads2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ru.dravalia.writebyvoice.MainActivity

suspend fun runLifecycleResumeTask(activity: MainActivity) {
    activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, {
        runDelayedActivityTask(activity)
    })
}
