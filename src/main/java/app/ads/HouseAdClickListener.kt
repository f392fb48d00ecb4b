package app.ads

import android.view.View
import rate.openStorePage

/**
 * The house ads' clicks: [kind] 1, the close button of the banner [data] (an AdBannerView), hides
 * the house ad; 2, a tap on the ad [data] (an AdInfo), opens that app's store page.
 */
class HouseAdClickListener(private val owner: Any?, private val kind: Int, private val data: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> (data as AdBannerView).container.visibility = View.GONE
            2 -> openStorePage(view.context, (data as AdInfo).appPackage)
        }
    }
}
