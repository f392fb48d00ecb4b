package app.ui

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment

/** Focus and soft keyboard helpers of the app's screens. */
object FocusHelper {
    /**
     * Hides the soft keyboard that a view of [dialog] (such as its title input) has open, before
     * the dialog acts on a button and goes away. Does nothing when the dialog has no window yet.
     */
    @JvmStatic
    fun hideKeyboard(dialog: DialogFragment) {
        val window = dialog.dialog?.window ?: return
        val view = window.currentFocus ?: window.decorView
        val imm = dialog.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
