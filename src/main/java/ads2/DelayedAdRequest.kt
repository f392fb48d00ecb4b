package ads2

import androidx.activity.ComponentActivity
import androidx.lifecycle.withResumed
import consent.AdHost
import kotlinx.coroutines.delay

/**
 * Shows the fullscreen ad once the activity is resumed, then, if [delayMs] is set,
 * waits that long and loads the next ad.
 */
class DelayedAdRequest(
    private val activity: ComponentActivity,
    private val delayMs: Int?,
) {

    suspend fun run() {
        // Suspends until the activity is resumed, and runs the show only then.
        activity.lifecycle.withResumed {
            (activity as AdHost).adsController.onResult(activity, 10000)
        }
        // When delayMs is null, no follow-up load is made after the show.
        if (delayMs != null) {
            delay(delayMs.toLong())
            (activity as AdHost).adsController.loadAd(2, 5000)
        }
    }
}
