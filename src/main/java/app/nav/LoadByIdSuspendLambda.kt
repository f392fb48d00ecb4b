package app.nav

import app.appset.ComponentHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun loadById(services: FetchRequest, docId: Long) {
    val docFlow = services.repository.observeDoc(docId)
    val doc = l4.U_2.l(docFlow)
    // A missing doc does nothing. Submission is launched on services.scope, so this returns
    // without waiting for it.
    if (doc != null) {
        if (!doc.isAvailable()) {
            com.google.android.gms.internal.play_billing.C_2.l(services.messages as ComponentHolder, X2.b_2.u0(doc))
        } else {
            (services.scope as CoroutineScope).launch { submit(services, docId) }
        }
    }
}
