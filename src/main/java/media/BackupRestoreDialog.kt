package media

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.media.ExportKind
import app.media.ExportViewModel
import app.nav.DocumentsFragment
import app.nav.TransferMode
import app.nav.addChild
import app.sync.BackupDictionary
import backup.ImportTextWorkflow
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.dravalia.writebyvoice.R

/**
 * MediaRoute's screen, a child of the documents screen: export to a file (ExportKind.BACKUP),
 * export as a share (ExportKind.SHARE) or import. An export sets the kind on the screen's
 * ExportViewModel and offers every document and the dictionary in the selection dialog
 * (TransferMode.Export); the import starts the open workflow (ImportTextWorkflow).
 */
class BackupRestoreDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val choices = listOf(R.string.backup_export_file, R.string.backup_export_share, R.string.backup_import)
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.backup_and_restore)
            .setItems(choices.map { getString(it) }.toTypedArray()) { _, which ->
                when (which) {
                    0 -> export(ExportKind.BACKUP)
                    1 -> export(ExportKind.SHARE)
                    else -> addChild(requireParentFragment(), ImportTextWorkflow())
                }
            }
            .create()
    }

    private fun export(kind: ExportKind) {
        val documents = requireParentFragment() as DocumentsFragment
        (documents.exportDelegate.value as ExportViewModel).exportKey = kind.name
        val model = documents.requireViewModel()
        model.state.scope.launch {
            val docs = model.state.docs.filterNotNull().first()
            val records = BackupDictionary.records(model.delegate)
            model.delegate.navigationHost().openSelectionEvents.emit(Triple(docs, records, TransferMode.Export))
        }
    }
}
