package controller

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import ru.dravalia.writebyvoice.R

/**
 * Paid removes the banner: once the purchase removed ads, the banner slot (R.id.banner_view) is
 * hidden and emptied. Showing it again is left to showBanner.
 */
fun Activity.onAdsState(state: AdsState) {
    if (!state.adsRemoved) return
    val banner = findViewById<ViewGroup>(R.id.banner_view) ?: return
    banner.visibility = View.GONE
    banner.removeAllViews()
}

/** Shows the message [labelRes] that a fullscreen ad comes next. */
fun Activity.showAdsLabel(labelRes: Int) {
    Toast.makeText(this, labelRes, Toast.LENGTH_SHORT).show()
}
