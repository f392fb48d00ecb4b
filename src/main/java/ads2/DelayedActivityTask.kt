/*
 * Waits 300 ms, then collects the activity's config once through a SuspendCollectionInvoker.
 */
package ads2

import kotlinx.coroutines.delay
import ru.dravalia.writebyvoice.MainActivity

suspend fun runDelayedActivityTask(activity: MainActivity) {
    delay(300L)
    activity.appConfig.componentHolder.config.collectOnce(SuspendCollectionInvoker(activity))
}
