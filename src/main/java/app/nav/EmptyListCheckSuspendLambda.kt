/*
 * Adds a document with AddDocParams(null, 3) only when the given list is empty.
 */
package app.nav

import app.data.docs.AddDocParams

suspend fun checkEmptyList(services: DocumentsViewModel, list: List<*>) {
    if (list.isEmpty()) {
        val repository = services.repository
        repository.addDoc(AddDocParams(null, 3))
    }
}
