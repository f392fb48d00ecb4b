package app.nav

import android.widget.Toast
import app.billing.StepFailed
import app.billing.StepProceed
import app.billing.StepResult
import app.billing.premiumRequests
import app.events.post
import app.di.FragmentComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The rename dialog's OK: the document of the dialog's docId gets [title], trimmed as a new
 * document's title is.
 */
suspend fun initTitle(host: DocTitleDialogFragment, title: String) {
    val docId = host.docIdArg.getValue(host, DocTitleDialogFragment.properties[0]) as Long
    val repository = (host.viewModelLazy.value as FragmentComponent).dataRepository
    repository.getDatabase().docDao().updateTitle(docId, title.trim())
}

/**
 * The answer of a premium limit check for an action a dialog started: a refusal shows its message
 * (the premium upsell text) as a long toast; going ahead shows nothing.
 */
suspend fun handlePremiumResult(result: StepResult, component: DialogComponent) {
    when (result) {
        is StepProceed -> Unit
        is StepFailed -> withContext(Dispatchers.Main) {
            Toast.makeText(component.appContext, result.message, Toast.LENGTH_LONG).show()
            premiumRequests(component.appContext).post()
        }
    }
}
