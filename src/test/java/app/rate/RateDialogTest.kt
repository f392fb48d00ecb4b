/*
 * Checks when MainActivity shows the rate dialog, using the next-ask time stored in the default
 * preferences. launch can store that time before starting the activity. settle runs the main
 * looper with real sleeps until its condition holds or 2 seconds pass. The tests cover four cases:
 * a time in the future, then one that has passed; no stored time; the Not now button; and the Rate
 * button, which opens the store page and stops the fallback.
 */
package app.rate

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rate.RATE_DIALOG_TAG
import ru.dravalia.writebyvoice.MainActivity
import java.time.Duration
import ru.dravalia.writebyvoice.launchMain

/** The rate dialog: MainActivity asks when the stored next time to ask has come, and only then. */
@RunWith(RobolectricTestRunner::class)
class RateDialogTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
    private val nextAskKey = "tech.dravalia.common.rate.RateHelper.nextAskTime"
    /**
     * One hour in milliseconds.
     */
    private val hour = 3_600_000L

    private fun launch(nextAskTime: Long?): MainActivity {
        // With null nothing is stored, as on a first start; commit makes the value visible to the
        // launch at once.
        if (nextAskTime != null) prefs.edit().putLong(nextAskKey, nextAskTime).commit()
        return launchMain().get()
    }

    /** Runs the main looper while the rule's preference reads on the default dispatcher come back. */
    private fun settle(until: () -> Boolean = { false }) {
        // A 2-second deadline. The loop always runs at least once, and with the default condition
        // it runs the full 2 seconds.
        val end = System.nanoTime() + 2_000_000_000L
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!until() && System.nanoTime() < end)
    }

    /**
     * Null when no fragment carries the tag; the cast fails if one does but it is of another type.
     */
    private fun MainActivity.rateDialog() = supportFragmentManager.findFragmentByTag(RATE_DIALOG_TAG) as RateDialogFragment?

    private fun nextAskTime() = prefs.getLong(nextAskKey, 0)

    @Test
    fun dialogShowsWhenTheTimeHasComeAndNotBefore() {
        // 1.5 seconds ahead of the wall clock.
        val due = System.currentTimeMillis() + 1500
        val activity = launch(due)
        settle()
        // No dialog yet, because the main looper's clock has not been advanced.
        assertNull(activity.rateDialog())

        // The rule compares with the wall clock and waits on the main looper's clock: let both pass.
        Thread.sleep(maxOf(0, due - System.currentTimeMillis()))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        settle { activity.rateDialog() != null }
        assertTrue(activity.rateDialog()!!.dialog!!.isShowing)
    }

    @Test
    fun firstStartAsksInThreeHours() {
        val activity = launch(null)
        settle { nextAskTime() != 0L }
        val delay = nextAskTime() - System.currentTimeMillis()
        // Three hours ahead, minus up to a minute for the time between the write and this read;
        // e.g. a delay of 10 799 000 ms passes.
        assertTrue(delay.toString(), delay in 3 * hour - 60_000..3 * hour)
        assertNull(activity.rateDialog())
    }

    @Test
    fun notNowMovesTheNextTimeOnByOneDay() {
        val activity = launch(System.currentTimeMillis() - 1000)
        settle { activity.rateDialog() != null }
        (activity.rateDialog()!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle()
        assertNull(activity.rateDialog())
        val delay = nextAskTime() - System.currentTimeMillis()
        // The same one-minute margin, around one day.
        assertTrue(delay.toString(), delay in 24 * hour - 60_000..24 * hour)

        // 23 hours of looper time is short of the one-day wait, so no dialog appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(23 * hour))
        settle()
        assertNull(activity.rateDialog())
    }

    @Test
    fun rateOpensTheStorePageAndStopsAsking() {
        val activity = launch(System.currentTimeMillis() - 1000)
        settle { activity.rateDialog() != null }
        (activity.rateDialog()!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://play.google.com/store/apps/details?id=" + app.packageName, started.dataString)
        // The default is true, so this passes only if false was stored.
        assertFalse(prefs.getBoolean("tech.dravalia.common.rate.RateHelper.showFallback", true))
    }
}
