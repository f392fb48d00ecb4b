package app.nav

import app.data.docs.AddDocParams
import app.di.FragmentComponent

suspend fun fetchPage(host: DocumentTitleDialogFragment, query: String) {
    val repository = (host.docTitleDelegate.value as FragmentComponent).dataRepository
    val result = repository.addDoc(AddDocParams(query, 2))
    // The result shows through the same component as the repository.
    handlePremiumResult(result, host.docTitleDelegate.value as DialogComponent)
}
