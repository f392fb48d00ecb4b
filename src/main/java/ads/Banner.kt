package ads

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import app.functional.BinaryFunction
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import compat.ComponentOwner
import consent.AdHost
import consent.consentStatus
import ads2.RequestResult
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import tech.dravalia.ads.banner.DefaultBannerAdLayout

/**
 * The banner's own insets padding (for View.applyInsetsPadding, called with the view and its
 * Insets): left and right always, bottom only when [includeBottom] (the banner then draws behind
 * the navigation bar and keeps its content above it).
 */
class BannerPaddingRule(val includeBottom: Boolean) : BinaryFunction {
    override fun invoke(p0: Any?, p1: Any?): Any {
        val view = p0 as View
        val insets = p1 as Insets
        view.updatePadding(
            left = insets.left,
            right = insets.right,
            bottom = if (includeBottom) insets.bottom else view.paddingBottom,
        )
        return Unit
    }
}

/**
 * Shows an AdMob banner for [unitId] in [layout] when the ads allow it (consent given, unpaid),
 * and returns whether one loaded. [prevShown] is the answer for the previous unit id: that banner
 * is destroyed first. Without a unit id, with ads removed or without consent, or when no ad
 * loads, the layout stays hidden and empty.
 */
suspend fun <T> T.showBanner(layout: DefaultBannerAdLayout, unitId: String?, prevShown: Boolean): Boolean
        where T : ComponentActivity, T : AdHost, T : ComponentOwner {
    if (prevShown) {
        (layout.getChildAt(0) as? AdView)?.destroy()
    }
    layout.removeAllViews()
    layout.visibility = View.GONE
    layout.bannerAdUnitId = unitId
    if (unitId == null) return false
    // Waits for the consent answer; then the request is made only when ads are allowed.
    consentStatus.first { it != null }
    val request = adsController.awaitResult() as? RequestResult.Ready ?: return false
    val adView = AdView(this)
    adView.adUnitId = unitId
    adView.setAdSize(AdSize.BANNER)
    layout.addView(adView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    layout.visibility = View.VISIBLE
    val loaded = suspendCancellableCoroutine { continuation ->
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                if (continuation.isActive) continuation.resume(true)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                if (continuation.isActive) continuation.resume(false)
            }
        }
        adView.loadAd(request.request)
    }
    if (!loaded) {
        adView.destroy()
        layout.removeAllViews()
        layout.visibility = View.GONE
    }
    return loaded
}

/**
 * Sends [banner]'s height now and after each layout change until the flow is closed (it awaits the
 * close itself). A banner that is not visible counts as 0 unless [countHidden].
 */
suspend fun ProducerScope<Int>.sendBannerHeight(banner: View, countHidden: Boolean) {
    fun height() = if (countHidden || banner.visibility == View.VISIBLE) banner.height else 0
    trySend(height())
    val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> trySend(height()) }
    banner.addOnLayoutChangeListener(listener)
    awaitClose { banner.removeOnLayoutChangeListener(listener) }
}

/**
 * The banner's parent keeps [height] as its bottom padding, so its content ends above the banner;
 * the root insets are then passed to the parent again, so its children are laid out with them.
 */
fun updateBannerPadding(banner: View, parent: ViewGroup, height: Int) {
    parent.updatePadding(bottom = height)
    ViewCompat.getRootWindowInsets(banner)?.let { ViewCompat.dispatchApplyWindowInsets(parent, it) }
}
