package consent

import ads2.AdRequestReady
import ads2.NoConsent
import android.os.Looper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.dravalia.writebyvoice.launchMain

@RunWith(RobolectricTestRunner::class)
class ConsentTest {
    /** Consent is asked at start; without it no ad request is made; the GDPR row's form gives it again. */
    @Test
    fun consentGatesTheAdRequest() {
        val activity = launchMain().get()
        // Billing answers unpaid at once (here it has no service and would answer only after 5 s).
        @Suppress("UNCHECKED_CAST")
        (activity.billing.purchaseState as MutableStateFlow<Boolean?>).value = false
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, activity.consentStatus.value)

        activity.consentStatus.value = false
        assertEquals(NoConsent, runBlocking { activity.adsController.awaitResult() })

        runBlocking { activity.reopenConsentForm() }
        assertEquals(true, activity.consentStatus.value)
        assertTrue(runBlocking { activity.adsController.awaitResult() } is AdRequestReady)
    }
}
