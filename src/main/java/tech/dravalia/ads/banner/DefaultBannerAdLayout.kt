package tech.dravalia.ads.banner

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.ads.AdView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import ru.dravalia.writebyvoice.R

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

    /** The scope of the banner bound now; BannerAdBinder cancels it on the next bind. */
    val scopeHolder = Ref.ObjectRef<CoroutineScope?>()

    /** The AdMob banner that BannerAdBinder put in, if any. */
    val admob: AdView?
        get() = findViewById(R.id.home_admob_view)

    /** The house ad's container of banner_ads, shown while no AdMob banner is. */
    val home: ViewGroup?
        get() = findViewById(R.id.home_house_ad)
}
