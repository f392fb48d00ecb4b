package ads2

import androidx.activity.ComponentActivity

// AdManager's names for what FullscreenAdController.loadAttempts gets before each load.
typealias AdRequestResult = RequestResult
typealias AdRequestReady = RequestResult.Ready
typealias AdsRemoved = RequestResult.Unavailable
typealias NoConsent = RequestResult.Unavailable

/** AdManager.setSize: loads through appOpenPolicyLazy unless a usable ad is cached there. */
class AdSizeCoroutine(private val manager: AdManager, private val maxAttempts: Int, private val retryIntervalMs: Int) {
    suspend operator fun invoke() {
        applySettings(manager, maxAttempts, retryIntervalMs)
    }
}

/** AdManager.loadAd: loads through interstitialPolicyLazy unless a usable ad is cached there. */
class AdLoadCoroutine(private val manager: AdManager, private val maxAttempts: Int, private val retryIntervalMs: Int) {
    suspend operator fun invoke() {
        applySettingsLater(manager, maxAttempts, retryIntervalMs)
    }
}

/**
 * The action that AdManager.isEnabled posts to its task queue: the activity that runs it shows
 * appOpenPolicyLazy's cached ad, if [interAdCooldownMs] have passed since the last fullscreen ad
 * closed.
 */
class AppOpenShowCoroutine(private val manager: AdManager, private val interAdCooldownMs: Int) {
    suspend operator fun invoke(activity: ComponentActivity) {
        manager.appOpenPolicyLazy.value.show(activity, interAdCooldownMs)
    }
}
