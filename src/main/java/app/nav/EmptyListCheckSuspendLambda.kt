package app.nav

import app.ui.AppUtils
import app.data.docs.AddDocParams

suspend fun checkEmptyList(services: FetchRequest, list: List<*>) {
    // A non-empty list does nothing.
    if (list.isEmpty()) {
        val repository = services.repository
        repository.addDoc(AddDocParams(null, 3))
        AppUtils.sTypedValue
    }
}
