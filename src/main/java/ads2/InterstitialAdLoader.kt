/*
 * Suspends until the continuation held by LoadCallback is resumed, and returns that value;
 * resuming it a second time would throw IllegalStateException.
 */
package ads2

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlin.coroutines.suspendCoroutine

suspend fun loadInterstitialAd(context: Context, adUnitId: String, adRequest: AdRequest): Any? = suspendCoroutine { continuation ->
    InterstitialAd.load(context, adUnitId, adRequest, LoadCallback(continuation))
}
