package app.nav

import app.data.docs.AddDocParams
import app.di.FragmentComponent
import app.billing.StepProceed
import kotlinx.coroutines.flow.first

suspend fun fetchPage(host: DocumentTitleDialogFragment, query: String) {
    val repository = (host.docTitleDelegate.value as FragmentComponent).dataRepository
    val result = repository.addDoc(AddDocParams(query, 2))
    // The added document (the newest id) opens.
    if (result is StepProceed) repository.activeDocId.setValue(repository.observeDocs().first().maxOf { it.id })
    // The result shows through the same component as the repository.
    handlePremiumResult(result, host.docTitleDelegate.value as DialogComponent)
}
