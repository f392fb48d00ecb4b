/*
 * Launches a dictionary sync of the records on the view model's scope with the dialog's transfer
 * mode, then dismisses the backup dialog.
 */
package app.nav

import app.sync.DictSyncCoroutine
import app.ui.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun loadDictionary(host: BackupContentDialog, records: List<*>, dict: List<*>) {
    // Parent fragment, else activity.
    val hostOwner = host.parentFragment ?: host.requireActivity()
    val manager = (hostOwner as DocumentsFragment).requireViewModel()
    // With no current manager nothing syncs, but the dialog is still dismissed.
    if (manager != null) {
        val mode = host.mode.getValue(host, BackupContentDialog.properties[2]) as TransferMode
        // Launched on IO and not awaited, so the dialog closes at once.
        val task = DictSyncCoroutine(mode, manager, records, dict, null)
        (manager.state.scope as CoroutineScope).launch(Dispatchers.IO, block = task)
        AppUtils.sTypedValue
    }
    host.dismissAllowingStateLoss()
}
