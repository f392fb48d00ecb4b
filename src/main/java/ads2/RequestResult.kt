package ads2

import com.google.android.gms.ads.AdRequest

/**
 * What [FullscreenAdController.loadAttempts] gets from its prepareRequest step before each load
 * attempt.
 */
sealed class RequestResult {
    /** An ad may be requested with [request]. */
    data class Ready(val request: AdRequest) : RequestResult()

    /** Not yet: this attempt is used up without a load, the next one asks again. */
    object Retry : RequestResult()

    /** No ad may be requested (ads removed or no consent); the remaining attempts are dropped. */
    object Unavailable : RequestResult()
}
