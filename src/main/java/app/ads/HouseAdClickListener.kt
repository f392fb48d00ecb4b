package app.ads

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * The house ads' clicks: [kind] 1, the close button of [owner] (an AdBannerView), hides the house
 * ad; 2, a tap on the ad [data] (an AdInfo), opens that app's store page.
 */
class HouseAdClickListener(private val owner: Any?, private val kind: Int, private val data: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> (data as AdBannerView).container.visibility = View.GONE
            2 -> {
                val url = "https://play.google.com/store/apps/details?id=" + (data as AdInfo).appPackage
                try {
                    view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } catch (e: ActivityNotFoundException) {
                    // no store app and no browser
                }
            }
        }
    }
}
