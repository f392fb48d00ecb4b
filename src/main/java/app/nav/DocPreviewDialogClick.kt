package app.nav

import android.content.DialogInterface
import app.data.docs.DocPreview
import kotlinx.coroutines.launch

/**
 * The delete-confirm dialog's button listener; [type] 1 is its positive button: the previewed
 * document is deleted as one without text is (submit, which keeps it for the undo snackbar), in
 * the documents model's scope, so the delete outlives the dialog.
 */
class DocPreviewDialogClick(val dialog: DocPreviewDialog, val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        when (type) {
            1 -> {
                val doc = dialog.docDelegate.getValue(dialog, DocPreviewDialog.PROPERTIES[0]) as DocPreview
                val services = (dialog.requireParentFragment() as DocumentsFragment).requireViewModel().state
                services.scope.launch { submit(services, doc.docId) }
            }
        }
    }
}
