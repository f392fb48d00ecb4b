/*
 * Runs RetryDelayLoop each time the lifecycle reaches STARTED; when it drops below, the loop is
 * cancelled and later restarts from its first attempt.
 */
package consent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.lifecycle.AdSession
import kotlinx.coroutines.CoroutineScope

class LifecycleStartedCollector(val lifecycle: Lifecycle, val session: AdSession) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val s = Lifecycle.State.STARTED
        val block = RetryDelayLoop(session)
        lifecycle.repeatOnLifecycle(s, block)
    }
}
