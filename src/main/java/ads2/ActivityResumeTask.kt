/*
 * Asks the owner's interstitial policy to show; only when that returns true does it wait out
 * delayedResume, which cancellation cannot interrupt.
 */
package ads2

import android.app.Activity
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

suspend fun resumeActivity(owner: Ad, activity: Activity, mode: Int) {
    if (owner.interstitialPolicyLazy.value.show(activity, mode)) {
        withContext(NonCancellable, {
            delayedResume()
        })
    }
}
