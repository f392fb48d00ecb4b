package app.uiutils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

object UiUtils {
    /**
     * Shows [dialog] in [manager] (a fragment's child manager, so the dialog belongs to that
     * fragment). With [skipIfStateSaved] nothing is shown once the manager's state is saved, when a
     * transaction would fail. [defaultsMask] is the callers' default-arguments mask; no argument
     * here has a default.
     */
    @JvmStatic
    fun showChild(dialog: DialogFragment, manager: FragmentManager, skipIfStateSaved: Boolean, defaultsMask: Int) {
        if (skipIfStateSaved && manager.isStateSaved) return
        dialog.show(manager, null)
    }
}
