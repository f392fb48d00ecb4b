package ads2

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Resumes an interstitial load with the ad, or with an [AdLoadException] carrying the error message. */
class LoadCallback(private val continuation: Continuation<Any?>) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        continuation.resume(ad)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        continuation.resumeWithException(AdLoadException(error.message))
    }
}
