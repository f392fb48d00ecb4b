package app.nav

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import app.adapters.ChoiceDialog
import app.settings.SettingsActions
import app.ui.FocusHelper
import rate.rateApp

/**
 * A dialog button listener shared by several dialogs; [type] selects whose action runs.
 * 0: the Cancel button of the add-document title dialog (DocumentTitleDialogFragment) hides the
 * keyboard; the dialog then closes as any alert dialog button closes it.
 * 5: the Rate button of the rate dialog (app.rate.RateDialogFragment) rates the app (rate.rateApp).
 * 9: an item of app.adapters.ChoiceDialog (the settings' history size) becomes the setting.
 */
class DialogClickListener(val owner: DialogFragment, val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        when (type) {
            0 -> FocusHelper.hideKeyboard(owner as DocumentTitleDialogFragment)
            5 -> rateApp(owner)
            9 -> SettingsActions.historySizeChosen(owner as ChoiceDialog, which)
        }
    }
}
