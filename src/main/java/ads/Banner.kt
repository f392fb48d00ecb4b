package ads

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.updatePadding
import ads2.BannerAdBinder
import consent.AdHost
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.first
import tech.dravalia.ads.banner.DefaultBannerAdLayout

/**
 * The banner's own insets padding (for View.applyInsetsPadding, called with the view and its
 * Insets): left and right always, bottom only when [includeBottom] (the banner then draws behind
 * the navigation bar and keeps its content above it).
 */
class BannerPaddingRule(val includeBottom: Boolean) : (Any?, Any?) -> Any? {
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
 * Binds the banner for [unitId] into [layout] through ads2.BannerAdBinder (layout banner_ads)
 * and returns whether the layout shows: unpaid, it shows the AdMob banner when consent allows ads
 * and one loads, and the house ads in its place while none does; paid (or without a unit id), it
 * stays hidden and empty. [prevShown] is the answer for the previous unit id.
 */
suspend fun <T> T.showBanner(layout: DefaultBannerAdLayout, unitId: String?, prevShown: Boolean): Boolean
        where T : ComponentActivity, T : AdHost {
    layout.bannerAdUnitId = unitId
    val removed = unitId == null || adsController.adsRemoved().first()
    BannerAdBinder(layout, layout.scopeHolder, this).bind(removed)
    return layout.visibility == View.VISIBLE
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
 * The banner's siblings keep [height] as their bottom padding, so the content ends above the
 * banner, which stays at the parent's bottom; the root insets are then passed to the parent again,
 * so its children are laid out with them.
 */
fun updateBannerPadding(banner: View, parent: ViewGroup, height: Int) {
    for (child in parent.children) if (child != banner) child.updatePadding(bottom = height)
    ViewCompat.getRootWindowInsets(banner)?.let { ViewCompat.dispatchApplyWindowInsets(parent, it) }
}
