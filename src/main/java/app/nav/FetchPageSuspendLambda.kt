package app.nav

import app.data.docs.AddDocParams
import app.di.FragmentComponent
import app.compat.CompatHelper

suspend fun fetchPage(host: DocumentTitleDialogFragment, query: String) {
    val repository = (host.docTitleDelegate.value as FragmentComponent).getDataRepository()
    val result = repository.addDoc(AddDocParams(query, 2))
    // The result and the billing object both come from the same component as the repository.
    CompatHelper.handlePremiumResult(result, (host.docTitleDelegate.value as FragmentComponent).getBilling())
}
