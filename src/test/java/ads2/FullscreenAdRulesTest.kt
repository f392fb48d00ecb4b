/*
 * Exercises FullscreenAdController.show with a stub interstitial that only counts its show calls
 * and keeps the callback the controller installs, so a test can dismiss it by hand. The removed
 * flow and lastClose are shared with the controller, which lets a test switch to paid or move the
 * last close back in time. Every call passes 10_000, which the assertions treat as a cooldown in
 * milliseconds.
 */
package ads2

import android.app.Activity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** FullscreenAdController.show: only unpaid, with a fresh cached ad, none visible, past the cooldown. */
@RunWith(RobolectricTestRunner::class)
class FullscreenAdRulesTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).get()
    private val removed = MutableStateFlow(false)
    private val lastClose = AtomicLong(0L)
    private var shows = 0
    private val ad = object : InterstitialAd() {
        var callback: FullScreenContentCallback? = null
        override fun setFullScreenContentCallback(callback: FullScreenContentCallback) { this.callback = callback }
        override fun getFullScreenContentCallback() = callback!!
        override fun show(activity: Activity) { shows++ }
    }
    private val controller = FullscreenAdController(1, MutableStateFlow(false), Mutex(), lastClose, removed,
        { RequestResult.Unavailable }, { null })

    /**
     * The second value of the cached pair is the time the ad was loaded: cache(0) makes it fresh,
     * and cache(3_600_000) makes it one hour old.
     */
    private fun cache(ageMs: Long) {
        controller.cachedAd = ad to System.currentTimeMillis() - ageMs
    }

    private fun show() = runBlocking { controller.show(activity, 10_000) }

    @Test
    fun showsOnceThenTheCooldownCountsFromTheClose() {
        cache(0)
        assertTrue(show())
        assertEquals(1, shows)
        cache(0)
        assertFalse(show()) // the first is still visible
        // Firing the dismissal ends the visible state, and the refused call after it shows that
        // the wait now runs from this close.
        ad.callback!!.onAdDismissedFullScreenContent()
        assertFalse(show()) // closed less than 10 s ago
        // Exactly 10_000 ms since the close is enough for the next show to succeed.
        lastClose.set(System.currentTimeMillis() - 10_000)
        assertTrue(show())
    }

    @Test
    fun paidOrAnExpiredAdShowsNothing() {
        cache(0)
        removed.value = true
        assertFalse(show())
        removed.value = false
        // The hour-old ad is refused and also dropped from the cache.
        cache(3_600_000)
        assertFalse(show())
        assertNull(controller.cachedAd)
        assertEquals(0, shows)
    }
}
