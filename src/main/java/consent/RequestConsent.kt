package consent

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.ump.ConsentInformation
import compat.ComponentOwner
import di.ActivityComponent
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlin.coroutines.resume
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Asks the consent SDK at start: updates the consent information, shows the consent form when it
 * is required, and keeps the answer in ActivityComponent.consentStatus (AdManager requests ads
 * only when it is true). While the activity is started, the information is refreshed until consent is given:
 * up to ten rounds, 10 s after the first and then 30 s times the round number.
 */
suspend fun <T> T.requestConsent() where T : ComponentActivity, T : ComponentOwner {
    val info = UserMessagingPlatform.getConsentInformation(this)
    updateConsentInfo(info)
    showConsentForm(info)
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        for (index in 0 until 10) {
            // Consent info is requested only until consent is obtained; the delays run regardless.
            if (consentStatus.value != true) {
                updateConsentInfo(info)
            }
            delay(if (index == 0) 10.seconds else 30.seconds * index)
        }
    }
}

/**
 * The settings' GDPR row: reopens the consent form (UMP's privacy options form), first updating
 * the consent information when there is no answer yet; then refreshes the status.
 */
suspend fun <T> T.reopenConsentForm() where T : ComponentActivity, T : ComponentOwner {
    val info = UserMessagingPlatform.getConsentInformation(this)
    if (consentStatus.value == null) {
        updateConsentInfo(info)
    }
    suspendCancellableCoroutine { continuation ->
        UserMessagingPlatform.showPrivacyOptionsForm(this) { error ->
            if (error != null) Log.d("ConsentHelper", "Can't show consent form: ${error.message}")
            continuation.resume(Unit)
        }
    }
    consentStatus.value = info.canRequestAds()
}

/** Requests a consent information update; a failure is only logged. The status is read either way. */
private suspend fun <T> T.updateConsentInfo(info: ConsentInformation) where T : Activity, T : ComponentOwner {
    val params = ConsentRequestParameters.Builder().build()
    suspendCancellableCoroutine { continuation ->
        info.requestConsentInfoUpdate(
            this,
            params,
            { continuation.resume(Unit) },
            { error ->
                Log.d("ConsentHelper", "Can't update consent info: ${error.message}")
                continuation.resume(Unit)
            },
        )
    }
    consentStatus.value = info.canRequestAds()
}

/** Shows the consent form if the information says one is required, then refreshes the status. */
private suspend fun <T> T.showConsentForm(info: ConsentInformation) where T : Activity, T : ComponentOwner {
    suspendCancellableCoroutine { continuation ->
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) { error ->
            if (error != null) Log.d("ConsentHelper", "Can't show consent form: ${error.message}")
            continuation.resume(Unit)
        }
    }
    consentStatus.value = info.canRequestAds()
}

/** The consent answer that the activity's AdManager reads. */
internal val ComponentOwner.consentStatus
    get() = (component as ActivityComponent).consentStatus

/** Whether the settings' GDPR row applies: the consent information asks for privacy options. */
fun gdprApplies(context: Context): Boolean =
    UserMessagingPlatform.getConsentInformation(context).privacyOptionsRequirementStatus ==
        ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
