/*
 * Shows a dialog listing each permission from its arguments, followed by a rationale text, with
 * positive and negative buttons handled by NoPermsClickListener with codes 0 and 1. Cancelling it
 * makes the AskPermsFragment held in the host's noPermsDialog report the current grant state.
 */
package app.perms

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.ui.AppUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.dravalia.writebyvoice.R

class DefaultNoPermsDialog : DialogFragment() {

    private val perms: HashSet<String> by fragmentArgument(this)

    override fun onCancel(dialog: DialogInterface) {
        (getHostNoPermsDialog().value as AskPermsFragment).reportPermsState()
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.app_name)
            // Each line shows the text after the last dot and the permission label, so
            // android.permission.CAMERA appears as CAMERA followed by its label.
            setMessage(
                perms.joinToString(separator = "\n") {
                    "${it.substringAfterLast('.')}: ${AppUtils.getPermissionLabel(requireContext(), it)}"
                } + "\n\n${getString(R.string.rationale_perms)}"
            )
            setPositiveButton(R.string.ok, NoPermsClickListener(this@DefaultNoPermsDialog, 0))
            setNegativeButton(R.string.more_info, NoPermsClickListener(this@DefaultNoPermsDialog, 1))
        }.create()
    }

    private fun getHostNoPermsDialog(): ValueHolder {
        // The host is the parent fragment when present, else the activity; if neither is attached,
        // a NullPointerException is thrown.
        val host = parentFragment ?: activity
            ?: throw NullPointerException("null cannot be cast to non-null type tech.dravalia.common.perms.DefaultNoPermsDialog.Host")
        return (host as PermsHost).noPermsDialog
    }
}
