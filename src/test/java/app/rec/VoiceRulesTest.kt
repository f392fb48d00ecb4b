/*
 * Checks the dictation rules against a MainActivity that Robolectric launches anew for each test,
 * because JUnit builds a fresh instance and these fields start the activity. The insert helper
 * places text and caret in the editor's input, hands a word to the controller as a Continuous-mode
 * result and waits for the text to grow. The error test registers a recognition service, grants
 * the microphone permission and taps the mic. It then fires shadow recognizer callbacks and moves
 * the main looper's clock to see when listening resumes. The mode test opens SelectRecModeDialog
 * and reads what is stored or started.
 */
package app.rec

import android.Manifest
import android.content.ComponentName
import android.content.DialogInterface
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import android.speech.RecognitionService
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.di.AppComponent
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import ru.dravalia.writebyvoice.R
import ru.dravalia.writebyvoice.compose.InputView
import ru.dravalia.writebyvoice.launchMain
import ru.dravalia.writebyvoice.idleMain
import ru.dravalia.writebyvoice.waitFor
import ru.dravalia.writebyvoice.editor

/** The rules dictation rests on: inserting at the caret, error kinds and restarts, the mode choice. */
@RunWith(RobolectricTestRunner::class)
class VoiceRulesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The `!!` makes construction throw if the component has no audio session state, so every test
     * fails early instead of at first use.
     */
    private val settings = AppComponent.get(app).audioSessionState!!
    private val activity = launchMain().get()
    /**
     * The editor() call returns only once the document has loaded, so the input below already
     * holds the loaded document rather than an empty placeholder.
     */
    private val editor = activity.editor()

    private fun <T : View> view(id: Int): T = editor.requireView().findViewById(id)
    /**
     * Getters look the views up on each use, so they follow the current editor view instead of
     * holding one found at construction.
     */
    private val input get() = view<InputView>(R.id.composeText)
    private val status get() = view<TextView>(R.id.composeRecStatus)
    private val controller get() = editor.getExporter()!!

    /** Puts [before] + [after] in the editor with the caret between them, then inserts [word]. */
    private fun insert(before: String, after: String, word: String): String {
        input.setText(before + after)
        input.requestFocus()
        // The caret goes at the end of [before], so a word inserted at the caret lands between the
        // two parts.
        input.setSelection(before.length)
        // Pending focus and selection work runs first, so the controller sees the caret where it
        // was just set.
        idleMain()
        controller.postPromptEvent(word, RecMode.Continuous)
        // The insert is complete once the text is longer than the two parts together; if nothing
        // is inserted, waitFor throws after its 10 s timeout.
        waitFor { input.text!!.length > before.length + after.length }
        return input.text.toString()
    }

    @Test
    fun insertingAppliesCapitalsAndSpacesOnlyWhenTheyAreOn() {
        settings.promptFlag.value = true
        settings.promptExtraFlag.value = true
        // With both flags on, "there" after "Hi." gets a space and a capital; after "Hi" it gets
        // only the space; "x" between "ab" and "cd" gets a space on each side; ", b" gets no space
        // before its comma.
        assertEquals("Hi. There", insert("Hi.", "", "there"))
        assertEquals("Hi there", insert("Hi", "", "there"))
        assertEquals("ab x cd", insert("ab", "cd", "x"))
        assertEquals("a, b", insert("a", "", ", b"))
        settings.promptFlag.value = false
        settings.promptExtraFlag.value = false
        // With both flags off, the word is appended as it came: "Hi." + "there" gives "Hi.there".
        assertEquals("Hi.there", insert("Hi.", "", "there"))
    }

    /**
     * This is read on each use, so it always refers to the recognizer created last.
     */
    private val recognizer get() = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())

    private fun startContinuous() {
        val cn = ComponentName("com.example.rec", "com.example.rec.Service")
        shadowOf(app.packageManager).addServiceIfNotPresent(cn)
        // A service answering the RecognitionService interface lets the app find a recognizer on
        // the device.
        shadowOf(app.packageManager).addIntentFilterForService(cn, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        view<FloatingActionButton>(R.id.composeFab).performClick()
        // The shadow records lastRecognizerIntent when startListening is called, so the wait ends
        // only once listening has actually begun.
        waitFor { ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null && recognizer.lastRecognizerIntent != null }
    }

    /** Whether the recognizer listens again: its callbacks reach the status text. */
    private fun listensAgain(text: String): Boolean {
        recognizer.triggerOnReadyForSpeech(Bundle())
        recognizer.triggerOnPartialResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text)) })
        idleMain()
        // Returns false when no active listener turns the callbacks into status text, for example
        // while a restart is still delayed.
        return status.text.toString() == text
    }

    private fun snackbarText(): String? =
        activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @Test
    fun errorKindsRestartAfterTheirDelaysOrStopWithTheirMessage() {
        // Showing errors is turned on so the network error's message is expected; the no-match
        // error must stay silent even so.
        settings.showErrorsPref.value = true
        startContinuous()
        // No match: listening again after 100 ms, no message.
        recognizer.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH)
        // 150 ms passes the 100 ms restart delay for a no-match error.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        assertTrue(listensAgain("a"))
        assertNull(snackbarText())
        // Network: listening again only after 3 s, with its message while showing errors is on.
        recognizer.triggerOnError(SpeechRecognizer.ERROR_NETWORK)
        // After 2000 ms the message is up but the 3 s restart delay has not run out, so the
        // callbacks below must not reach the status.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertEquals(app.getString(R.string.rec_error_network), snackbarText())
        assertTrue(!listensAgain("b"))
        // 2000 + 1100 = 3100 ms, past the 3 s delay, so listening resumes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertTrue(listensAgain("c"))
        // Missing microphone permission: no restart, its message always.
        settings.showErrorsPref.value = false
        recognizer.triggerOnError(SpeechRecognizer.ERROR_AUDIO)
        // A null workflow state is what marks dictation as stopped rather than waiting to restart.
        waitFor { controller.workflowState.value == null }
        waitFor { snackbarText() == app.getString(R.string.rec_error_no_audio_perm) }
    }

    private fun okModeDialog(): SelectRecModeDialog {
        // single() throws unless exactly one mode dialog is open.
        val dialog = editor.childFragmentManager.fragments.filterIsInstance<SelectRecModeDialog>().single()
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleMain()
        return dialog
    }

    /** Holding the mic only stores the chosen mode; a tap while the mode is asked for starts dictation in it. */
    @Test
    fun modeIsAskedOnHoldOrWhenAskingIsOnAndTheChoiceIsStored() {
        // Starting from Continuous makes picking Standard a visible change.
        settings.recMode.value = RecMode.Continuous
        view<FloatingActionButton>(R.id.composeFab).performLongClick()
        idleMain()
        val dialog = editor.childFragmentManager.fragments.filterIsInstance<SelectRecModeDialog>().single()
        // A radio click stores the mode at once, before OK is pressed.
        dialog.dialog!!.findViewById<RadioButton>(R.id.rec_mode_standard).performClick()
        idleMain()
        assertEquals(RecMode.Standard, settings.recMode.value)
        okModeDialog()
        // After OK from the long press, no activity is started: holding the mic only chooses the
        // mode.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        settings.askRecMode.value = true
        view<FloatingActionButton>(R.id.composeFab).performClick()
        idleMain()
        // With asking on, a tap only opens the dialog; nothing starts before OK.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        okModeDialog()
        // After OK, Standard mode starts the system's speech recognition activity for a result.
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }
}
