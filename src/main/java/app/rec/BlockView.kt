package app.rec

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import ru.dravalia.writebyvoice.R

/**
 * The recognized text's options (the settings' row of them): spaces around words and punctuation
 * (settings.insert_spaces) and capital letters after a sentence end, each saved as it is ticked.
 */
class BlockView : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val settings = ((parentFragment ?: activity) as SelectRecLangDialog.Host).recSettings as AudioSessionState
        @Suppress("UNCHECKED_CAST")
        val states = listOf(settings.promptExtraFlag, settings.promptFlag).map { it as MutableStateFlow<Boolean> }
        val titles = arrayOf(getString(R.string.settings_rec_text_spaces), getString(R.string.settings_rec_text_capitalize))
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.settings_rec_text)
            .setMultiChoiceItems(titles, states.map { it.value }.toBooleanArray()) { _, which, checked -> states[which].value = checked }
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
