/*
 * Refreshes the session's consent info for an activity, sending a debug geography code only in
 * debug sessions, then republishes the consent status and fires the update signal.
 */
package consent

import android.app.Activity
import android.util.Log
import app.lifecycle.AdSession
import app.util.CheckState

class ConsentInfoUpdater(val session: AdSession, val `$onDone`: () -> Unit) : suspend (Activity) -> Unit {
    override suspend fun invoke(activity: Activity) {
        try {
            val debugGeography = if (session.debug) session.debugGeography as DebugGeography? else null
            CheckState.updateConsentInfo(session.consentInfo, activity, debugGeography?.code)
            val info = session.consentInfo
            val enabled = synchronized(info.d) { info.e }
            // The stored status is read only when the flag is set under the info's lock; otherwise
            // 0 is mapped.
            session.consentStatus.value = CheckState.toConsentStatus(if (enabled) info.a.b.getInt("consent_status", 0) else 0)
            session.updateSignal.b(null)
        } catch (e: ConsentException) {
            Log.d("ConsentHelper", "Can't update consent info", e)
        }
        // Also reached after a ConsentException, which is logged and not rethrown; other
        // exceptions skip this call.
        `$onDone`()
    }
}
