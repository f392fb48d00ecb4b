package controller

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import kotlinx.coroutines.cancel
import ru.dravalia.writebyvoice.R
import tech.dravalia.ads.banner.DefaultBannerAdLayout

/**
 * Paid removes the banner: once the purchase removed ads, the banner slot (R.id.banner_view) is
 * hidden and emptied, its flows (the AdMob banner's, the house ads') cancelled. Showing it again
 * is left to showBanner.
 */
fun Activity.onAdsState(adsRemoved: Boolean) {
    if (!adsRemoved) return
    val banner = findViewById<DefaultBannerAdLayout>(R.id.banner_view) ?: return
    banner.scopeHolder.element?.cancel()
    banner.visibility = View.GONE
    banner.removeAllViews()
}

/** Runs an action that the ads posted for the activity (the show that AdManager.isEnabled posts). */
suspend fun ComponentActivity.showAdsLabel(action: suspend (ComponentActivity) -> Unit) {
    action(this)
}
