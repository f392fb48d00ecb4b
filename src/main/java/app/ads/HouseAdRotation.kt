/*
 * Shows the next ad on the host banner, then combines the admobShown flow with the ad manager's
 * config flow and feeds each pair to an AdVisibilityUpdater, collecting until cancelled.
 */
package app.ads

import ads2.AdLoaderBridge
import ads2.AdManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class HouseAdRotation(
    val host: AdBannerView,
    val admobShown: Flow<*>,
    val adManager: AdLoaderBridge
) {
    suspend fun invokeSuspend() {
        host.showNextAd()
        val source = (adManager as AdManager).config
        combine(admobShown as Flow<Boolean>, source, AdVisibilityUpdater(host, null) as suspend (Boolean, Boolean) -> Unit).collect()
    }
}
