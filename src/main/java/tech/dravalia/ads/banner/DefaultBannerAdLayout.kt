package tech.dravalia.ads.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The banner slot of the activity's layout (R.id.banner_view); the banner views go inside it. */
class DefaultBannerAdLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /** Ad unit of the AdMob banner shown in this slot. */
    var bannerAdUnitId: String? = null
}
