package app.nav

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import render.ContentListRenderer
import kotlin.coroutines.Continuation

/**
 * BackupContentDialog's rows: [flow] (the view model's contentFlow) is rendered into [renderer]
 * while [lifecycle] is at least [state] (collectFlow / ItemListCoroutine).
 */
class CollectFlowSuspendLambda(
    val flow: Flow<*>,
    val lifecycle: Lifecycle,
    val state: Lifecycle.State,
    completion: Continuation<Any?>?,
    val renderer: ContentListRenderer,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectFlow(flow, lifecycle, state, renderer)
}

/** The OK taps of BackupContentDialog (its view model's events): runs loadDictionary. */
class DictionaryLoadSuspendLambda(val dialog: BackupContentDialog, completion: Continuation<Any?>?) :
    suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        val chosen = event as Pair<*, *>
        loadDictionary(dialog, chosen.first as List<*>, chosen.second as List<*>)
    }
}

/**
 * Run when BackupContentDialog's [dialog] shows (case 0, the only one): its positive button sends
 * the checked content (BackupContentViewModel.confirm) without closing the dialog, and is enabled
 * only while something is checked, while [owner] is started.
 */
class SwitchState(
    val dialog: AlertDialog,
    val owner: BackupContentDialog,
    completion: Continuation<Any?>?,
    val caseIndex: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val viewModel = owner.viewModel
        val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        button.setOnClickListener { viewModel.confirm() }
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.anySelected.collect { button.isEnabled = it }
            }
        }
    }
}

/**
 * BackupContentDialog's view model, made on first use (its viewModel delegate): kept in the
 * dialog's ViewModelStore, built by DocsStateHandler's initializer from the creation extras.
 */
class BackupContentViewModelProducer(val dialog: BackupContentDialog) : () -> BackupContentViewModel {
    override fun invoke(): BackupContentViewModel {
        // Fragment 1.3.6 gives no creation extras and sets up no saved-state handles: the
        // initializer's Application and SavedStateHandle need both, so they are given here.
        dialog.enableSavedStateHandles()
        val extras = MutableCreationExtras().apply {
            set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, dialog.requireActivity().application)
            set(SAVED_STATE_REGISTRY_OWNER_KEY, dialog)
            set(VIEW_MODEL_STORE_OWNER_KEY, dialog)
        }
        return ViewModelProvider(
            dialog.viewModelStore,
            viewModelFactory { initializer { DocsStateHandler(dialog, 1).invoke(this) as BackupContentViewModel } },
            extras,
        )[BackupContentViewModel::class.java]
    }
}
