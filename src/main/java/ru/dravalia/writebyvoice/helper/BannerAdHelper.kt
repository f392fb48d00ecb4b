/*
 * Shows or removes a banner ad based on a purchase-state flow, and ties the ad view to a
 * lifecycle. Each purchase value passes through ConsentWaiter via mapLatest and then into
 * AdVisibilityCollector, which either loads an ad or destroys and detaches the view. A lifecycle
 * observer forwards resume, pause and destroy to whichever view is still held.
 */
package ru.dravalia.writebyvoice.helper

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.mapLatest

class BannerAdHelper(
    owner: LifecycleOwner,
    adView: AdView,
    private val isPurchased: Flow<Boolean?>,
    private val nonPersonalizedAds: () -> Boolean,
) {

    /**
     * Set to null once the ad is torn down after a purchase, so later emissions and lifecycle
     * callbacks skip the view.
     */
    private var adView: AdView? = adView

    init {
        owner.lifecycleScope.i {
            // mapLatest cancels a pending 5-second wait when a newer value arrives, so a null
            // followed quickly by true yields only true.
            isPurchased.mapLatest(ConsentWaiter()::invoke)
                .collect(AdVisibilityCollector(this@BannerAdHelper))
        }
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                this@BannerAdHelper.adView?.resume()
            }

            override fun onPause(owner: LifecycleOwner) {
                this@BannerAdHelper.adView?.pause()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // Handles the case where no purchase ever arrived; the reference is not cleared
                // here.
                this@BannerAdHelper.adView?.run {
                    destroy()
                    (parent as? ViewGroup)?.removeView(this)
                }
            }
        })
    }

    private class ConsentWaiter {

        /**
         * While the purchase state is still unknown (null), waits 5 seconds and then
         * treats it as not purchased.
         */
        suspend operator fun invoke(value: Boolean?): Boolean {
            if (value == null) delay(5000)
            return value == true
        }
    }

    /**
     * helper is the enclosing instance and is used only to clear adView.
     */
    private inner class AdVisibilityCollector(private val helper: BannerAdHelper) : FlowCollector<Boolean> {

        override suspend fun emit(isPurchased: Boolean) {
            adView?.run {
                // A false value loads a fresh request on every emission, while true hides,
                // destroys and detaches the view.
                visibility = if (isPurchased) View.GONE else View.VISIBLE
                if (isPurchased) {
                    destroy()
                    (parent as ViewGroup).removeView(this)
                    helper.adView = null
                } else {
                    val adRequestBuilder = AdRequest.Builder()
                    // nonPersonalizedAds is read again on each load rather than once at
                    // construction.
                    if (nonPersonalizedAds()) {
                        adRequestBuilder.a(bundleOf("npa" to "1"))
                    }
                    loadAd(adRequestBuilder.build())
                }
            }
        }
    }
}
