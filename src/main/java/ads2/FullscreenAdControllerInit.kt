package ads2

import com.google.android.gms.ads.appopen.AppOpenAd
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds one of [manager]'s fullscreen controllers on first use, as AdRequestFlow does (which
 * stays out of the build): kind 0 app-open ads, usable 4 hours after loading, any other kind
 * interstitials, usable 1 hour. AdManager builds its interstitialPolicyLazy with kind 0 and its
 * appOpenPolicyLazy with kind 1. Both share the manager's visible flag, mutex and last close time,
 * and ask [AdManager.awaitResult] before each load.
 */
class FullscreenAdControllerInit(
    private val manager: AdManager,
    private val kind: Int,
) : () -> FullscreenAdController {
    override fun invoke(): FullscreenAdController = when (kind) {
        0 -> FullscreenAdController(
            4, manager.adLoading, manager.loadMutex, manager.lastShownTime, manager.config,
            manager::awaitResult,
        ) { request ->
            // App-open ads load on the main thread, with the unit id of the other loaders.
            withContext(Dispatchers.Main) {
                suspendCoroutine { continuation ->
                    AppOpenAd.load(manager.application, "CQ7I8GW", request, ServiceClient(continuation))
                }
            }
        }
        else -> FullscreenAdController(
            1, manager.adLoading, manager.loadMutex, manager.lastShownTime, manager.config,
            manager::awaitResult,
        ) { loadInterstitialOnDispatcher(manager, it) }
    }
}
