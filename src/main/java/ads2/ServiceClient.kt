package ads2

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Resumes an app-open load with the ad, or with an [AdLoadException] carrying the error message. */
class ServiceClient(private val continuation: Continuation<Any?>) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
        continuation.resume(ad)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        continuation.resumeWithException(AdLoadException(error.message))
    }
}
