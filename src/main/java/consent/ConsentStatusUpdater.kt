/*
 * Shows the consent form and, on success, republishes the stored consent status the same way
 * ConsentInfoUpdater does; a failed result leaves the status unchanged.
 */
package consent

import android.app.Activity
import app.coroutines.CoroutineRunner
import app.lifecycle.AdSession
import app.util.CheckState
import h2.j_2

class ConsentStatusUpdater(val `$fullLoad`: Boolean, val session: AdSession, val `$onDone`: j_2) : suspend (Activity) -> Unit {
    override suspend fun invoke(activity: Activity) {
        // Without a full load, consent that is already obtained skips the form entirely.
        if (!`$fullLoad` && CoroutineRunner.firstValue(session.consentObtained)) return
        val result = CheckState.showConsentForm(activity, `$onDone`)
        if (result.isSuccess) {
            val info = session.consentInfo
            val enabled = synchronized(info.d) { info.e }
            session.consentStatus.value = CheckState.toConsentStatus(if (enabled) info.a.b.getInt("consent_status", 0) else 0)
        }
    }
}
