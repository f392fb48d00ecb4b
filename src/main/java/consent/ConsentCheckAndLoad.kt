package consent

import app.appset.ComponentHolder
import app.lifecycle.AdSession
import com.google.android.gms.internal.play_billing.C_2
import kotlinx.coroutines.CoroutineScope

class ConsentCheckAndLoad(val session: AdSession) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A non-null value here means consent info is already available, so the form loads
        // directly.
        if (session.consentInfo.c.b.get() != null) {
            session.loadConsentForm(true)
        } else {
            // Consent info not loaded yet: update it first, then continue from the callback
            val h = TextItem(session, 1)
            val o = ConsentInfoUpdater(session, h)
            // TextItem runs as the updater's done callback once the update finishes.
            C_2.l(session.componentHolder as ComponentHolder, o)
        }
    }
}
