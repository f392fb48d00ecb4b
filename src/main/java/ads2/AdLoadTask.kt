/*
 * Switches to the main dispatcher, then loads an interstitial using the owner's application as
 * context and a fixed unit ID.
 */
package ads2

import com.google.android.gms.ads.AdRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadInterstitialOnDispatcher(owner: Ad, adRequest: AdRequest) = withContext(Dispatchers.Main, {
    loadInterstitialAd(owner.application, "CQ7I8GW", adRequest)
})
