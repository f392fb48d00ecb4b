/*
 * Must run after the dialog is shown, because getButton returns null before that. On first
 * creation it ticks each settings row from the matching recSettings option. It then replaces the
 * positive button's handler so that a click calls onSettingsCompletedOK without the builder
 * dismissing the dialog.
 */
package app.rec

import android.os.Bundle
import androidx.appcompat.app.AlertDialog

class RestoreCheckedItemsJob(private val savedState: Bundle?, private val dialog: AlertDialog, private val fragment: DefaultAdditionalRecOptionsDialog) {
    suspend operator fun invoke() {
        // After a restore the ListView keeps its saved checks, so the settings are not reapplied.
        if (savedState == null) {
            val listView = dialog.listView
            SettingsEntry.entries.forEach { entry ->
                val host = (fragment.parentFragment ?: fragment.activity) as DefaultAdditionalRecOptionsDialog.Host
                val recSettings = host.recSettings
                // Only ordinals 0 and 1 are mapped. A third SettingsEntry would throw here.
                val setting = when (entry.ordinal) {
                    0 -> recSettings.firstAdditionalOption
                    1 -> recSettings.secondAdditionalOption
                    else -> throw NoWhenBranchMatchedException()
                }
                // The row index is the entry's ordinal, so the list rows must follow SettingsEntry
                // order.
                listView.setItemChecked(entry.ordinal, setting.state.value)
            }
        }
        // Do not dismiss the dialog when clicking on positive button,
        // see [AlertDialog.Builder.setPositiveButton].
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            fragment.onSettingsCompletedOK(dialog)
        }
    }
}
