/*
 * Shows a single-choice dialog listing every ThemeOption, with the theme in the host's settings
 * preselected. The host is the parent fragment or, failing that, the activity, and the cast throws
 * unless it implements ThemeHost.
 */
package app.adapters

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.nav.DialogClickListener2
import app.theme.ThemeHost
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.dravalia.writebyvoice.R

class ThemeSelectDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val options = ThemeOption.entries
        val labels = options.map {
            getString(it.titleRes)
        }.toTypedArray()
        val host = (parentFragment ?: activity) as ThemeHost
        // indexOf gives -1 when the current value is not an option, which leaves no item checked.
        val checkedIndex = options.indexOf(host.settings.theme.state.value)
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.select_theme)
            .setSingleChoiceItems(labels, checkedIndex, DialogClickListener2(this, options, 8))
            .create()
    }
}
