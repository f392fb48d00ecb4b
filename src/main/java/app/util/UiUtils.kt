package app.util

import android.content.ComponentCallbacks
import androidx.fragment.app.DialogFragment
import app.rec.showDialog

/** Showing dialogs as the decompiled Java calls it. */
object UiUtils {
    /**
     * Shows [dialog] as [host]'s child. [allowStateLoss] and [defaultsMask] are the defaults
     * mask of the Kotlin call the Java came from; the dialog is shown the one way.
     */
    @JvmStatic
    fun showDialog(host: ComponentCallbacks, dialog: DialogFragment, allowStateLoss: Boolean, defaultsMask: Int) {
        showDialog(host, dialog)
    }
}
