package app.nav

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import app.ui.FocusHelper

/**
 * A dialog button listener; [type] selects whose action runs. 2: the Cancel button of the rename
 * dialog (DocTitleDialogFragment) hides the keyboard; the dialog then closes as any alert dialog
 * button closes it.
 */
class DialogButtonListener(val owner: DialogFragment, val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        when (type) {
            2 -> FocusHelper.hideKeyboard(owner as DocTitleDialogFragment)
        }
    }
}
