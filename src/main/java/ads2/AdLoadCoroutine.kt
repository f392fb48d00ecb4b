/*
 * Switches to the main dispatcher, then loads a banner using the owner's application as context.
 */
package ads2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadBannerOnDispatcher(owner: Ad, adRequest: s1.d_2) = withContext(Dispatchers.Main, {
    loadBannerAd(owner.application, "CQ7I8GW", adRequest)
})
