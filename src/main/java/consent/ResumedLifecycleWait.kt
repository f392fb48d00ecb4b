/*
 * Runs DelayThenAwaitActivity each time the lifecycle from component.I() reaches RESUMED and
 * cancels it below that, so the 300 ms delay restarts after every resume.
 */
package consent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import c.k_2
import kotlinx.coroutines.CoroutineScope

class ResumedLifecycleWait(private val component: k_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val s = Lifecycle.State.RESUMED
        val block = DelayThenAwaitActivity(component)
        component.I().repeatOnLifecycle(s, block)
    }
}
