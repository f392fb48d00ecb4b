/*
 * Rebuilds the banner slot in the given layout on each bind call: it cancels the previous banner's
 * coroutine scope, clears the layout, and stops there when ads are removed. Otherwise it opens a
 * child scope of the activity's lifecycle scope, inflates the banner layout and adds an AdMob view
 * sized to the slot width. It then starts jobs in that scope that load the ad while the activity
 * is started, follow the activity lifecycle and drive the home controller. Keeping that scope in
 * scopeHolder lets the next bind call stop all of these jobs.
 */
package ads2

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import banner.BannerAdLifecycle
import banner.BannerAdListener
import banner.BannerAdLoader
import banner.HomeBannerController
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import banner.ValueHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import ru.dravalia.writebyvoice.R
import tech.dravalia.ads.banner.DefaultBannerAdLayout
import app.ui.AppUtils.childScope

/**
 * Binds an AdMob banner view to the given [DefaultBannerAdLayout].
 *
 * Each call cancels the scope of the previous banner and clears the layout; when ads are
 * not removed, a new banner is created in a new scope kept in [scopeHolder].
 */
class BannerAdBinder(
    private val layout: DefaultBannerAdLayout,
    private val scopeHolder: Ref.ObjectRef<CoroutineScope?>,
    private val activity: ComponentActivity,
) {

    suspend fun bind(adsRemoved: Boolean) {
        layout.visibility = if (!adsRemoved) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The old scope is cancelled even when ads are now removed, so the previous banner's flows
        // stop before its views are taken away.
        scopeHolder.element?.cancel()
        layout.removeAllViews()
        if (layout.visibility != View.VISIBLE) return

        scopeHolder.element = childScope(activity.lifecycleScope)
        // If no layout pass has run yet, yielding lets queued work run first, which may lay the
        // view out. A width that is still zero or less falls back to the fixed banner size.
        if (!layout.isLaidOut) {
            yield()
        }
        val slotWidthPx = layout.measuredWidth - layout.paddingLeft - layout.paddingRight
        View.inflate(layout.context, R.layout.banner_ads, layout)
        val frameBanner = layout.findViewById<ViewGroup>(R.id.home_frame_banner)
        val admobView = AdView(layout.context)
        admobView.id = R.id.home_admob_view
        admobView.adUnitId = layout.bannerAdUnitId

        // Adaptive banner size for the slot width, limited by the screen height
        val adSize: AdSize
        if (slotWidthPx > 0) {
            val context = admobView.context
            // Pixels become dp and the fraction is dropped; for example, 1080 px at density 2.75
            // gives 392 dp.
            val widthDp = (slotWidthPx / admobView.resources.displayMetrics.density).toInt()
            val resources = context?.let { (it.applicationContext ?: it).resources }
            val displayMetrics = resources?.displayMetrics
            val screenHeightDp = if (resources != null && displayMetrics != null && resources.configuration != null) {
                Math.round(displayMetrics.heightPixels / displayMetrics.density)
            } else {
                -1
            }
            if (screenHeightDp == -1) {
                adSize = AdSize.INVALID
            } else {
                // The height is capped at 15% of the screen height and at 90 dp; for example, an
                // 800 dp screen gives min(90, 120) = 90.
                val maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15f))
                val height = when {
                    widthDp > 655 -> Math.round(widthDp / 728.0f * 90.0f)
                    widthDp > 632 -> 81
                    widthDp > 526 -> Math.round(widthDp / 468.0f * 60.0f)
                    widthDp > 432 -> 68
                    else -> Math.round(widthDp / 320.0f * 50.0f)
                }
                // For example, 392 dp takes the last branch: round(392 / 320 × 50) = 61. That is
                // below the 90 cap and above the 50 floor, so the size is 392 × 61.
                adSize = AdSize(widthDp, Math.max(Math.min(height, maxHeight), 50))
            }
            adSize.d = true
        } else {
            adSize = AdSize.BANNER
        }
        admobView.setAdSize(adSize)
        frameBanner.addView(admobView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val scope = checkNotNull(scopeHolder.element)
        val adHelper = (activity as AdHelperOwner).getAdHelper()
        val admob = checkNotNull(layout.admob)
        val adLoaded = ValueHolder()
        // The listener, the loader and the home controller all share this flow, which records
        // whether the ad has loaded.
        adLoaded.value = MutableStateFlow(false)
        admob.visibility = View.GONE
        admob.adListener = BannerAdListener(admob, activity, adLoaded)
        val adsManager = adHelper.adsManager
        // The loader receives the allowed and removed states together and runs only while the
        // activity is at least started.
        combine(adsManager.adsAllowed(), adsManager.adsRemoved(), BannerAdLoader(adHelper, adLoaded, admob))
            .flowWithLifecycle(activity.lifecycle, Lifecycle.State.STARTED)
            .launchIn(scope)
        scope.launch(block = BannerAdLifecycle(activity, admob))

        val bannerScope = checkNotNull(scopeHolder.element)
        val bannerActivity = activity
        val bannerAdHelper = (bannerActivity as AdHelperOwner).getAdHelper()
        val home = checkNotNull(layout.home)
        @Suppress("UNCHECKED_CAST")
        val loadedFlow = adLoaded.value as MutableStateFlow<Boolean>
        HomeBannerController(bannerScope, bannerActivity, loadedFlow, bannerAdHelper, home)
    }
}
