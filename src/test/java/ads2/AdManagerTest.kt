package ads2

import android.os.Looper
import android.view.View
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.dravalia.writebyvoice.R
import ru.dravalia.writebyvoice.launchMain

/** MainActivity's ads are its AdManager: unpaid, with every load failing (no fill), no ad shows. */
@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    @Test
    fun unpaidWithNoAdLoadedShowsNoFullscreenAdAndNoAdMobBanner() {
        val activity = launchMain().get()
        val ads: AdManager = activity.adsController
        ads.loadAd(1, 0)
        ads.setSize(1, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

        assertEquals(false, runBlocking { ads.state.first() })
        assertFalse(ads.onResult(activity, 0))
        assertFalse(ads.isEnabled(0))
        // The AdMob banner stays hidden (the house ads show in its place: app.ads.HouseAdsTest).
        val admob = activity.findViewById<View>(R.id.home_admob_view)
        assertEquals(View.GONE, admob.visibility)
    }
}
