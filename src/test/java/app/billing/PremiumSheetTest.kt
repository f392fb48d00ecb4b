/*
 * Opens the premium sheet in a launched MainActivity, posts one subscription product through
 * billing's productInfo, and checks how ProductDetailsDialog lays out its offer. Setting the
 * purchase state to true then removes the sheet.
 */
package app.billing

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.data.docs.AddDocParams
import app.di.AppComponent
import app.nav.DocumentTitleDialogFragment
import androidx.lifecycle.lifecycleScope
import app.events.post
import app.periods.BillingPeriod
import java.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.dravalia.writebyvoice.MainActivity
import ru.dravalia.writebyvoice.R
import ru.dravalia.writebyvoice.launchMain

@RunWith(RobolectricTestRunner::class)
class PremiumSheetTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The dialog is looked up by a tag equal to its class name, so the result is null once it has
     * been dismissed.
     */
    private fun sheet(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentByTag(ProductDetailsDialog::class.java.name) as ProductDetailsDialog?

    /** The details that come fill the sheet: each offer titled by its period, its trial, then its price; a purchase closes it. */
    @Test
    fun offersAreFormattedAndThePurchaseClosesTheSheet() {
        val app = RuntimeEnvironment.getApplication()
        val activity = launchMain().get()
        // openPremium suspends, so it runs in the activity's lifecycleScope; two seconds of idling
        // let the sheet appear before the product is posted.
        activity.lifecycleScope.launch { activity.openPremium() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The price is "$1.99", the period BillingPeriod(0, 1, 0, 0) reads as "1 month" in the
        // title, and the single free trial shows as "Free trial".
        val offer = SubscriptionOffer("token", "$1.99", BillingPeriod(0, 1, 0, 0), listOf(FreeTrial(BillingPeriod(0, 0, 1, 0))))
        activity.billing.productInfo().post(SubscriptionProductInfo("premium", "Premium", "No ads", listOf(offer)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val view = sheet(activity)!!.requireView()
        // The spinner is hidden once the details have arrived.
        assertEquals(View.GONE, view.findViewById<View>(R.id.progress_bar).visibility)
        val row = view.findViewById<RecyclerView>(R.id.features_list).getChildAt(0)
        assertEquals("1 month: $1.99", row.findViewById<TextView>(R.id.offer_title).text.toString())
        // The features text has three lines: the features, the trial, then the renewal price over
        // the period, whose asterisk points to the note checked next.
        assertEquals("No ads, unlimited documents\nFree trial\nthen $1.99 / 1 month *",
            row.findViewById<TextView>(R.id.offer_features).text.toString())
        assertEquals("* " + app.getString(R.string.premium_renews), row.findViewById<TextView>(R.id.offer_notes).text.toString())

        @Suppress("UNCHECKED_CAST")
        (activity.billing.purchaseState as MutableStateFlow<Boolean?>).value = true
        idle()
        assertNull(sheet(activity))
    }
}
