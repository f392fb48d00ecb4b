/*
 * Runs a fresh HouseAdRotation each time the host activity reaches STARTED and cancels it when the
 * activity drops below STARTED. The companion launch lets Java code start this in a coroutine
 * scope it supplies.
 */
package app.ads

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ads2.AdLoaderBridge
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LifecycleStartLambda(
    val host: AdBannerView,
    val admobShown: Flow<*>,
    val adManager: AdLoaderBridge
) {
    suspend fun invokeSuspend() {
        val lifecycle = host.activity.lifecycle
        // repeatOnLifecycle suspends until the lifecycle is destroyed, so the launched coroutine
        // stays alive for that long.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            HouseAdRotation(host, admobShown, adManager).invokeSuspend()
        }
    }

    companion object {
        /** Starts [lambda] in [scope] (AdBannerView's call from Java). */
        @JvmStatic
        fun launch(scope: CoroutineScope, lambda: LifecycleStartLambda) {
            scope.launch { lambda.invokeSuspend() }
        }
    }
}
