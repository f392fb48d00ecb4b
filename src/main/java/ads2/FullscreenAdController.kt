package ads2

import android.app.Activity
import android.os.RemoteException
import android.text.format.DateUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Loads a fullscreen ad into a cache and shows the cached ad when allowed.
 *
 * @property cooldownHours How long a loaded ad stays usable, in hours.
 * @property prepareRequest Decides whether an ad request can be made on this attempt.
 * @property loadAd Loads the ad for a request; throws [AdLoadException] to try again.
 */
class FullscreenAdController(
    val cooldownHours: Int,
    val fullscreenAdVisible: MutableStateFlow<Boolean>,
    val mutex: Mutex,
    val lastFullscreenCloseTimeMs: AtomicLong,
    val removeAdPurchased: Flow<Boolean>,
    val prepareRequest: suspend () -> RequestResult,
    val loadAd: suspend (AdRequest) -> Any?,
) {

    // Loaded ad and the time it was loaded at, guarded by mutex
    var cachedAd: Pair<Any, Long>? = null

    /**
     * Loads an ad into the cache unless a usable one is there already.
     * Returns `null` when another load or show is running.
     */
    suspend fun loadWithRetry(maxAttempts: Int, retryIntervalMs: Int): Unit? {
        // tryLock makes a load that overlaps another load or a show return null at once instead of
        // waiting. The mutex is always released in finally.
        if (!mutex.tryLock()) return null
        try {
            // A cached ad younger than cooldownHours is kept and no request is made. An expired ad
            // is replaced only if the new load succeeds.
            if (!isCooldownActive()) {
                val ad = loadAttempts(maxAttempts, retryIntervalMs)
                if (ad != null) {
                    synchronized(mutex) {
                        // The timestamp is taken after loading finishes, so the cooldown counts
                        // from when the load completed.
                        cachedAd = ad to System.currentTimeMillis()
                    }
                }
            }
            return Unit
        } finally {
            mutex.unlock()
        }
    }

    /** Whether the cached ad was loaded less than [cooldownHours] ago. */
    fun isCooldownActive(): Boolean {
        val ad = cachedAd
        // The Long constant makes the product Long, so large hour values do not overflow Int. For
        // example, cooldownHours = 1 gives 3,600,000 ms.
        return ad != null && System.currentTimeMillis() - ad.second < cooldownHours * DateUtils.HOUR_IN_MILLIS
    }

    /**
     * Makes up to [maxAttempts] load attempts, waiting [retryIntervalMs] between them.
     * @return the loaded ad, or `null` if none could be loaded.
     */
    suspend fun loadAttempts(maxAttempts: Int, retryIntervalMs: Int): Any? {
        // A maxAttempts of zero or less makes no attempt and returns null. The delay falls only
        // between attempts, so 3 attempts at 5000 ms wait at most 10 s in all.
        for (attempt in 1..maxAttempts) {
            if (attempt > 1) {
                delay(retryIntervalMs.toLong())
            }
            when (val result = prepareRequest()) {
                is RequestResult.Ready -> try {
                    return loadAd(result.request)
                } catch (e: AdLoadException) {
                    // loading failed, go on with the next attempt
                }
                // Retry uses up an attempt without loading. Unavailable ends all attempts at once.
                RequestResult.Retry -> {}
                RequestResult.Unavailable -> return null
            }
        }
        return null
    }

    /**
     * Shows the cached fullscreen ad if no other is visible, ads are not removed and
     * [interAdCooldownMs] have passed since the last fullscreen ad was closed.
     * @return `true` if an ad was shown, `false` otherwise.
     */
    suspend fun show(activity: Activity, interAdCooldownMs: Int): Boolean {
        if (!mutex.tryLock()) return false
        try {
            if (fullscreenAdVisible.value) return false
            // Only an explicit false within 500 ms lets the show go on. A timeout (null) or true
            // returns false.
            if (withTimeoutOrNull(500L) { removeAdPurchased.first() } != false) return false

            synchronized(mutex) {
                // An expired ad is dropped here so it is never shown.
                if (!isCooldownActive()) {
                    cachedAd = null
                }

                val (ad, _) = cachedAd ?: return false

                // For example, interAdCooldownMs = 10000 needs at least 10 s since the last
                // fullscreen close.
                if (System.currentTimeMillis() - lastFullscreenCloseTimeMs.get() < interAdCooldownMs) {
                    return false
                }

                val callback = FullscreenAdCallback(this)
                // The flag stays true after this method returns, and the check above refuses
                // further shows while it is set.
                fullscreenAdVisible.value = true
                when (ad) {
                    is InterstitialAd -> {
                        ad.fullScreenContentCallback = callback
                        ad.show(activity)
                    }
                    is AppOpenAd -> {
                        ad.fullScreenContentCallback = callback
                        ad.show(activity)
                    }
                    else -> throw IllegalStateException("Illegal ad format: $ad")
                }
                // Clearing the cache means each loaded ad is shown at most once.
                cachedAd = null
                return true
            }
        } finally {
            mutex.unlock()
        }
    }
}
