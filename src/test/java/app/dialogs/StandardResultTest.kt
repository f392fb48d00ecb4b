/*
 * Drives standard-mode dictation end to end on the launched main screen: a mic tap starts the
 * recognizer activity, the test answers it with result texts, and the editor's input shows what
 * the app makes of them. Settings are written through the audio session state before each
 * dictation. With alternatives on, the result goes through a selection dialog hosted in a prompt
 * fragment found by tag. Otherwise it lands in the input directly, after dictionary replacement
 * and with its first letter capitalised.
 */
package app.dialogs

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.speech.RecognizerIntent
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.rec.DictRecord
import app.rec.RecMode
import app.rec.RecordCondition
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.dravalia.writebyvoice.R
import ru.dravalia.writebyvoice.compose.InputView
import ru.dravalia.writebyvoice.launchMain
import ru.dravalia.writebyvoice.idleMain
import ru.dravalia.writebyvoice.waitFor
import ru.dravalia.writebyvoice.editor

/** What standard-mode dictation inserts: the chosen alternative (settings.rec_vars) and the dictionary's replacements. */
@RunWith(RobolectricTestRunner::class)
class StandardResultTest {
    private val app = RuntimeEnvironment.getApplication()
    private val settings = AppComponent.get(app).audioSessionState!!
    private val activity = launchMain().get()
    private val editor = activity.editor()

    init {
        // This is set in init, before any test taps the mic, so every dictation here goes through
        // the standard recorder.
        settings.recMode.value = RecMode.Standard
    }

    private val input get() = editor.requireView().findViewById<InputView>(R.id.composeText)
    /**
     * This is null whenever no prompt fragment is attached, and the tests use that null to tell
     * that the prompt has closed.
     */
    private val prompt get() = editor.childFragmentManager.findFragmentByTag("tech.dravalia.common.rec.RecUiHelper.recWorkflow") as PromptFragment?

    /** Taps the mic and answers the recognizer's screen with [texts]; returns the number of results it asked for. */
    private fun dictate(vararg texts: String): Int {
        editor.requireView().findViewById<FloatingActionButton>(R.id.composeFab).performClick()
        idleMain()
        // The mic tap must have started an activity for result. Its intent is both the key for the
        // answer and the carrier of the requested result count.
        val started = shadowOf(activity).nextStartedActivityForResult
        val data = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(*texts))
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data)
        idleMain()
        // Zero is the fallback when the intent carries no maximum-results extra.
        return started.intent.getIntExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 0)
    }

    private fun variantsDialog(): AlertDialog {
        // The dialog is added after the result arrives, so this polls until the prompt's child
        // manager holds it. The prompt itself may still be null during the wait, hence the safe
        // calls.
        waitFor { prompt?.childFragmentManager?.findFragmentByTag(SelectRecVarDialog::class.java.name) != null }
        val dialog = prompt!!.childFragmentManager.findFragmentByTag(SelectRecVarDialog::class.java.name) as SelectRecVarDialog
        return dialog.dialog as AlertDialog
    }

    @Test
    fun variantsLetTheUserPickOneOrCancel() {
        settings.recVarsPref.value = true
        // With alternatives on, the recognizer is asked for 25 results.
        assertEquals(25, dictate("one", "two"))
        var dialog = variantsDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.rec_vars_list)!!
        // A tap on the second card checks it; its text is edited before OK.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleMain()
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<EditText>(R.id.rec_var_text).setText("two more")
        idleMain()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { input.text.toString() == "Two more" }
        assertNull(prompt)

        dictate("three", "four")
        dialog = variantsDialog()
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor { prompt == null }
        // Cancel leaves the earlier text untouched and clears the recorder's prompt flag.
        assertEquals("Two more", input.text.toString())
        assertFalse(editor.getExporter()!!.standardRecorder.promptShowing.value)
    }

    @Test
    fun dictionaryAppliesToStandardResults() {
        settings.dictRecordsPref.value = listOf(DictRecord("teh", "the", setOf(RecordCondition.End), true, "1"))
        settings.useDictionaryPref.value = true
        dictate("see teh")
        waitFor { input.text.toString() == "See the" }
    }
}
