package banner

import ads2.AdManager
import ads2.RequestResult
import android.view.View

import com.google.android.gms.ads.AdView
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * For each (ads allowed, ads removed) pair: when ads are allowed and not removed, the banner asks
 * AdManager for a request and loads it; otherwise it stays hidden and counts as not loaded.
 */
class BannerAdLoader(
    private val adHelper: AdManager,
    private val adLoaded: ValueHolder,
    private val admob: AdView,
) : suspend (Boolean, Boolean) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(allowed: Boolean, removed: Boolean) {
        if (allowed && !removed) {
            val request = adHelper.awaitResult() as? RequestResult.Ready ?: return
            admob.loadAd(request.request)
        } else {
            admob.visibility = View.GONE
            (adLoaded.value as MutableStateFlow<Boolean>).value = false
        }
    }
}
