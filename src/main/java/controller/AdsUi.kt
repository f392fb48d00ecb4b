package controller

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import ru.dravalia.writebyvoice.R

/**
 * Paid removes the banner: once the purchase removed ads, the banner slot (R.id.banner_view) is
 * hidden and emptied. Showing it again is left to showBanner.
 */
fun Activity.onAdsState(adsRemoved: Boolean) {
    if (!adsRemoved) return
    val banner = findViewById<ViewGroup>(R.id.banner_view) ?: return
    banner.visibility = View.GONE
    banner.removeAllViews()
}

/** Runs an action that the ads posted for the activity (the show that AdManager.isEnabled posts). */
suspend fun ComponentActivity.showAdsLabel(action: suspend (ComponentActivity) -> Unit) {
    action(this)
}
