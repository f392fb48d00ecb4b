package banner

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The AdMob banner's answers: a loaded ad shows the banner and sets [adLoaded] (the house ads
 * then hide), unless the activity is gone, which destroys it; a failed load hides it and clears
 * the flag.
 */
class BannerAdListener(
    private val admob: AdView,
    private val activity: ComponentActivity,
    private val adLoaded: ValueHolder,
) : AdListener() {
    @Suppress("UNCHECKED_CAST")
    private val loaded: MutableStateFlow<Boolean>
        get() = adLoaded.value as MutableStateFlow<Boolean>

    override fun onAdLoaded() {
        if (activity.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            admob.destroy()
            return
        }
        admob.visibility = android.view.View.VISIBLE
        loaded.value = true
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        admob.visibility = android.view.View.GONE
        loaded.value = false
    }
}
