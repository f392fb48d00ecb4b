/*
 * Collects the session's consent status, wrapped in a DelegatingFlowWrapper, into the session's
 * status collector and returns whatever CoroutineRunner.collectTo returns; the scope is unused.
 */
package consent

import app.coroutines.CoroutineRunner
import app.lifecycle.AdSession
import app.lifecycle.DelegatingFlowWrapper
import kotlinx.coroutines.CoroutineScope

class ConsentFetcher(val session: AdSession) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val w = DelegatingFlowWrapper(session.consentStatus, 13)
        return CoroutineRunner.collectTo(w, session.statusCollector)
    }
}
