/*
 * Launches MainActivity with the main looper run 10 s ahead and inspects the banner slot. Unpaid,
 * a house ad shows at the bottom, below the bottom bar, and links to its store page. Once the
 * purchase state is forced to true, the slot is emptied and the ad controller reports that ads are
 * removed.
 */
package app.ads

import ads2.AdsRemoved
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.dravalia.writebyvoice.MainActivity
import ru.dravalia.writebyvoice.R
import ru.dravalia.writebyvoice.launchMain

@RunWith(RobolectricTestRunner::class)
class HouseAdsTest {
    private fun start(): MainActivity {
        val activity = launchMain().get()
        // Running tasks scheduled up to 10 s ahead lets delayed ad work, including the AdMob load
        // that gets no fill, settle before any assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        return activity
    }

    /**
     * Unpaid and no AdMob banner loaded (no fill): the banner shows a house ad at the bottom, below the
     * editor's bottom bar; a tap opens its store page, its close button hides it.
     */
    @Test
    fun unpaidShowsHouseAdsInTheBanner() {
        val activity = start()
        val banner = activity.findViewById<ViewGroup>(R.id.banner_view)
        val home = activity.findViewById<ViewGroup>(R.id.home_house_ad)
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals(View.VISIBLE, home.visibility)
        // A bottom equal to the parent's height means the slot touches the parent's lower edge.
        assertEquals((banner.parent as View).height, banner.bottom)
        val bar = activity.findViewById<View>(R.id.composeBottomAppBar)
        val barTop = IntArray(2).also { bar.getLocationInWindow(it) }[1]
        val bannerTop = IntArray(2).also { banner.getLocationInWindow(it) }[1]
        // These are window y positions, so the bar's bottom at or above the banner's top means the
        // two do not overlap.
        assertTrue(barTop + bar.height <= bannerTop)
        val title = home.findViewById<TextView>(R.id.title).text.toString()
        // The entry is found by its shown title; first throws if no catalog title matches.
        val entry = AdCatalog.ads.map { it as AdInfo }.first { activity.getString(it.titleRes) == title }

        home.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The expected link is built from the same entry's appPackage, so the tap must open that
        // app's page.
        assertEquals("https://play.google.com/store/apps/details?id=" + entry.appPackage, opened.dataString)
        home.findViewById<View>(R.id.ad_close).performClick()
        assertEquals(View.GONE, home.visibility)
    }

    /** Paid, set by the test on BillingManager's state: the banner, the house ads and the full-screen ads go. */
    @Test
    fun paidRemovesBannerHouseAdsAndFullscreenAds() {
        val activity = start()
        // The cast reaches the flow behind purchaseState so the test can set paid directly; the
        // idle that follows lets the observers react.
        @Suppress("UNCHECKED_CAST")
        (activity.billing.purchaseState as MutableStateFlow<Boolean?>).value = true
        shadowOf(Looper.getMainLooper()).idle()

        val banner = activity.findViewById<ViewGroup>(R.id.banner_view)
        assertEquals(View.GONE, banner.visibility)
        // Zero children means the banner's views were removed, not only hidden.
        assertEquals(0, banner.childCount)
        assertTrue(runBlocking { activity.adsController.awaitResult() } is AdsRemoved)
        assertFalse(activity.adsController.onResult(activity, 0))
    }
}
