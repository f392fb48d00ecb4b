/*
 * Coroutine block that calls the session's loadConsentForm with false and ignores the scope it
 * receives.
 */
package consent

import app.lifecycle.AdSession
import kotlinx.coroutines.CoroutineScope

class ConsentFalseCollector(val session: AdSession) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        session.loadConsentForm(false)
    }
}
