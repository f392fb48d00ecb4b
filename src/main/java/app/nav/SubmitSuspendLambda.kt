package app.nav

import app.sync.ActionCoroutine
import app.appset.ComponentHolder

suspend fun submit(services: FetchRequest, docId: Long) {
    val action = services.repository.loadDocDetail(docId)
    // A null detail emits nothing.
    if (action != null) {
        com.google.android.gms.internal.play_billing.C_2.l(services.events as ComponentHolder, ActionCoroutine(action, services, null, 1))
    }
}
