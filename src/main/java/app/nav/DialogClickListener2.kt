package app.nav

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.theme.ThemeHost
import app.rec.AudioSessionState
/* The imports of cases 2 to 5 (the Java twins' clicks; the Kotlin dialogs handle their own):
import app.common.rec.CustomRecOption
import app.common.rec.DefaultRecOption
*/
import app.rec.DictRecord
/*
import app.rec.NoRecAppDialog
import app.common.rec.RecOption
import app.rec.SelectFavRecLangsDialog
import app.rec.SelectRecLangDialog
import app.rec.SelectRecOptionDialog
*/
import app.adapters.ThemeSelectDialog
import app.dict.DictRecordDialog
import app.dict.DictRecordHost
import app.dialogs.PromptFragment
import app.dialogs.RecVarItem
import app.dialogs.SelectRecVarDialog
import app.ui.FocusHelper
import app.compat.CompatHelper
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import java.util.Locale
import kotlin.enums.EnumEntries
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

// One listener class shared by several dialogs; type selects which dialog's action runs.
class DialogClickListener2(val owner: Fragment, val data: Any, val type: Int) :
    DialogInterface.OnClickListener {
    /**
     * The type value fixes how owner and data are cast, so a mismatched pairing throws
     * ClassCastException on click.
     */
    override fun onClick(di: DialogInterface, which: Int) {
        when (type) {
            0 -> {
                val dialog = owner as DocumentTitleDialogFragment
                val input = data as TextInputEditText
                FocusHelper.hideKeyboard(dialog)
                // The text is read on the click thread, so the coroutine gets a fixed string even
                // if the field changes later.
                val text = input.text.toString()
                // A new scope is made on each click and is not tied to the dialog, so the work
                // keeps running after dismissal.
                CoroutineScope(Dispatchers.IO).launch { fetchPage(dialog, text) }
            }
            1 -> {
                val dialog = owner as DocTitleDialogFragment
                val input = data as TextInputEditText
                FocusHelper.hideKeyboard(dialog)
                val text = input.text.toString()
                CoroutineScope(Dispatchers.IO).launch { initTitle(dialog, text) }
            }
            /* Cases 2 to 5, the Java twins' clicks of the recognition dialogs, stay out: the Kotlin dialogs handle their own clicks:
            2 -> {
                val dialog = owner as NoRecAppDialog
                val intent = data as Intent
                CompatHelper.startActivityFromHost(dialog, intent)
            }
            3 -> {
                val dialog = owner as SelectFavRecLangsDialog
                val langs = data as List<Locale>
                // checkedItemPositions is null unless the list is in multiple-choice mode, and
                // then the !! below throws.
                val checked = (di as AlertDialog).listView.checkedItemPositions
                val favLangs = (dialog.requireHost() as AudioSessionState).favRecLangs
                // List position matches the index in langs, and positions missing from the array
                // count as unchecked. Order is kept, and checking nothing stores an empty list.
                favLangs.value = langs.filterIndexed { index, _ -> checked!!.get(index, false) }
            }
            4 -> {
                val dialog = owner as SelectRecLangDialog
                val langs = data as List<Locale>
                val recLang = (dialog.requireHost() as AudioSessionState).recLang
                // checkedItemPosition is -1 when no row is checked.
                recLang.value = K3.j_2.r0((di as AlertDialog).listView.checkedItemPosition, langs)
            }
            5 -> {
                val dialog = owner as SelectRecOptionDialog
                val options = data as List<RecOption>
                val host = dialog.V ?: dialog.p()
                val recState = (host as SettingsFragment).recState()
                // which indexes options directly, so options must be in the same order as the
                // dialog rows.
                when (val option = options[which]) {
                    DefaultRecOption -> (recState as AudioSessionState).useDefaultRecognizer.value = true
                    is CustomRecOption -> {
                        val state = recState as AudioSessionState
                        // Turning off the default recognizer comes before the custom recognizer is
                        // set.
                        state.useDefaultRecognizer.value = false
                        state.recognizer.value = option.recognizer
                    }
                }
                dialog.p0(true, false)
            }
            */
            6 -> {
                val dialog = owner as DictRecordDialog
                val rec = data as DictRecord
                FocusHelper.hideKeyboard(dialog)
                // With no host the chosen record is dropped without notice.
                dialog.parentFragment?.let { parent ->
                    (parent as DictRecordHost).dictController().onRecordSelected(rec.id)
                }
            }
            7 -> {
                val dialog = owner as SelectRecVarDialog
                val items = data as StateFlow<*>
                FocusHelper.hideKeyboard(dialog)
                val controller = dialog.getController()
                // The first checked item wins, and when none is checked an empty string finishes
                // the workflow.
                val text = (items.value as Iterable<RecVarItem>).firstOrNull { it.checked }?.text ?: ""
                (controller.value as PromptFragment).finishWorkflow(text)
            }
            else -> {
                val dialog = owner as ThemeSelectDialog
                val modes = data as EnumEntries<*>
                val host = dialog.parentFragment ?: dialog.activity
                ((host as ThemeHost).settings.theme as MutableStateFlow<Any?>).value = modes[which]
            }
        }
    }
}
