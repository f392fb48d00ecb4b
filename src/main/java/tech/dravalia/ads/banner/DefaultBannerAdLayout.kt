package tech.dravalia.ads.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The slot at the bottom of MainActivity's content (R.id.banner_view) that a banner is bound into
 * (ads2.BannerAdBinder inflates banner_ads into it); its parent's bottom padding follows its height.
 */
class DefaultBannerAdLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The ad unit id of the banner shown here; null until the app's config gives one. */
    var bannerAdUnitId: String? = null
}
