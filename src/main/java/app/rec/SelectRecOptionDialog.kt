/*
 * Shows a single-choice list of recognition options sorted by RecOptionOrder, with the host's
 * current option preselected. Picking an item stores it in the host's settings and closes the
 * dialog at once.
 */
package app.rec

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import options.recOptionTitle
import options.selectedRecOption
import ru.dravalia.writebyvoice.R
import settings.RecOptionHost

class SelectRecOptionDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val sorted: List<RecOption> = recOptions(requireContext())
            .sortedWith(RecOptionOrder)
        val items = sorted.map { recOptionTitle(requireContext(), it) }.toTypedArray()
        // If the current option is not in the sorted list, indexOf returns -1 and no item starts
        // checked.
        val selected = sorted.indexOf(selectedRecOption(host.recSettings))
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.settings_rec_mode)
            .setSingleChoiceItems(items, selected) { dialog, which ->
                host.recSettings.recOption = sorted[which]
                dialog.dismiss()
            }
            .create()
    }
    val host: RecOptionHost get() = (parentFragment ?: activity) as RecOptionHost
}
