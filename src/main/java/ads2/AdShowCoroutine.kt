/*
 * Shows an interstitial through AdManager's interstitial controller; onResult launches this in the
 * lifecycle scope.
 */
package ads2

import android.app.Activity

class AdShowCoroutine(
    private val manager: AdManager,
    private val activity: Activity,
    private val requestCode: Int,
) {
    suspend operator fun invoke() {
        val controller = manager.interstitialPolicyLazy.value
        controller.show(activity, requestCode)
    }
}
