package ads2

import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Content callback of a shown fullscreen ad: on dismissal the controller's ad counts as no longer
 * visible and the close time starts the cooldown between fullscreen ads.
 */
class FullscreenAdCallback(private val controller: FullscreenAdController) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        controller.fullscreenAdVisible.value = false
        controller.lastFullscreenCloseTimeMs.set(System.currentTimeMillis())
    }
}
