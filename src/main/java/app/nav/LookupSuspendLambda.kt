package app.nav

import app.appset.ComponentHolder

suspend fun lookup(services: FetchRequest, docId: Long) {
    val doc = l4.U_2.l(services.repository.observeDoc(docId))
    // Only a found doc emits its id and title.
    if (doc != null) {
        com.google.android.gms.internal.play_billing.C_2.l(services.logs as ComponentHolder, Pair(docId, doc.title))
    }
}
