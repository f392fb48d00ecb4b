/*
 * Coroutine block that calls the session's loadConsentForm with true and ignores the scope it
 * receives.
 */
package consent

import app.lifecycle.AdSession
import kotlinx.coroutines.CoroutineScope

class ConsentTrueCollector(val session: AdSession) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        session.loadConsentForm(true)
    }
}
