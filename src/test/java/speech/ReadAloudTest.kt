/*
 * Drives the editor's read-aloud button end to end under Robolectric, whose shadow TextToSpeech
 * records what is spoken. Each test resumes the process lifecycle, launches MainActivity, records
 * text through the session state and taps the button. It then finishes engine startup by calling
 * the captured OnInitListener, idling the main looper after each step so that posted work runs.
 * Assertions read the button's activated and enabled flags and the shadow's spoken list, queue
 * mode and stopped flag.
 */
package speech

import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import java.time.Duration
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.lifecycle.EditorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowTextToSpeech
import ru.dravalia.writebyvoice.MainActivity
import ru.dravalia.writebyvoice.R
import ru.dravalia.writebyvoice.launchMain
import ru.dravalia.writebyvoice.idleMain
import ru.dravalia.writebyvoice.openSettings
import ru.dravalia.writebyvoice.settingsRow
import ru.dravalia.writebyvoice.editor

/** Read aloud from the editor's button, with Robolectric's TextToSpeech as the device's engine. */
@RunWith(RobolectricTestRunner::class)
class ReadAloudTest {
    private lateinit var screen: ActivityController<MainActivity>
    private lateinit var editor: EditorFragment
    /**
     * Looked up on every access, so it always reads the editor's current view.
     */
    private val button get() = editor.requireView().findViewById<ImageView>(R.id.composeTts)
    /**
     * Reads the most recently created engine on every access, so after a failed start it points at
     * the replacement instance.
     */
    private val engine get() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())

    /**
     * Cast to LifecycleRegistry so that the tests can set its state directly.
     */
    private val process get() = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry

    @Before
    fun launch() {
        // TtsViewModel runs on the process lifecycle, which is RESUMED on a device while the app
        // shows; Robolectric does not drive it (and ProcessLifecycleOwner outlives each test).
        process.currentState = Lifecycle.State.RESUMED
        screen = launchMain()
        editor = screen.get().editor(stepMs = 0)
    }

    @After
    fun leave() {
        // Returns the shared process lifecycle to CREATED so the next test does not begin already
        // RESUMED.
        process.currentState = Lifecycle.State.CREATED
    }

    /** Records an edit of the document as the input view's watcher does (EditHistoryWatcher, still listed). */
    private fun type(text: String) {
        editor.sessionState.addEdit(0, text.length, text)
        idleMain()
    }

    /**
     * With null the engine is left starting, so a test can act before init completes; any other
     * value completes init with that status.
     */
    private fun readAloud(engineStatus: Int? = TextToSpeech.SUCCESS) {
        button.performClick()
        idleMain()
        if (engineStatus != null) {
            engine.onInitListener.onInit(engineStatus)
            idleMain()
        }
    }

    @Test
    fun theButtonSpeaksTheDocumentFlushingWhatPlays() {
        type("Hello world")
        readAloud(engineStatus = null)
        // Activated already, before the engine reports that it started.
        assertTrue(button.isActivated) // Speaking while the engine starts
        engine.onInitListener.onInit(TextToSpeech.SUCCESS)
        idleMain()
        assertEquals(listOf("Hello world"), engine.spokenTextList)
        // A single part is sent with QUEUE_FLUSH, which drops anything already playing.
        assertEquals(TextToSpeech.QUEUE_FLUSH, engine.queueMode)
        assertFalse(button.isActivated) // done: Enabled again
        assertTrue(button.isEnabled)
    }

    @Test
    fun longTextIsSpokenInPartsTheEngineAccepts() {
        type("a".repeat(9000))
        readAloud()
        // 9000 characters come out as parts of 4000, 4000 and 1000, in that order.
        assertEquals(listOf(4000, 4000, 1000), engine.spokenTextList.map { it.length })
        // The shadow keeps only the last call's mode, and later parts queue behind earlier ones.
        assertEquals(TextToSpeech.QUEUE_ADD, engine.queueMode)
    }

    @Test
    fun tappingWhileSpeakingOrLeavingTheScreenStops() {
        type("Hello")
        readAloud(engineStatus = null)
        assertTrue(button.isActivated)
        // Stopping before init completes means nothing is spoken once the engine reports success.
        button.performClick() // stop
        idleMain()
        assertFalse(button.isActivated)
        engine.onInitListener.onInit(TextToSpeech.SUCCESS)
        idleMain()
        assertTrue(engine.spokenTextList.isEmpty())

        readAloud(engineStatus = null)
        assertFalse(engine.isStopped)
        // Pausing and stopping the activity stops the engine as well.
        screen.pause().stop()
        idleMain()
        assertTrue(engine.isStopped)
    }

    @Test
    fun startingRecognitionStops() {
        type("Hello")
        readAloud()
        assertFalse(engine.isStopped)
        // Switching the exporter into a recognition mode stops any speech in progress.
        editor.getExporter()!!.applyRecMode(app.rec.RecMode.Standard)
        idleMain()
        assertTrue(engine.isStopped)
    }

    @Test
    fun aBlankDocumentDisablesTheButton() {
        type("Hello")
        assertTrue(button.isEnabled)
        // Whitespace-only text counts as blank.
        type("   ")
        assertFalse(button.isEnabled)
        // Even with a tap and a successful init, nothing is spoken for a blank document.
        readAloud()
        assertTrue(engine.spokenTextList.isEmpty())
    }

    /** The voice data install is offered, the button comes back to Enabled, and one tap tries again. */
    @Test
    fun anEngineThatCannotStartOffersTheVoiceDataInstall() {
        type("Hello")
        // A failed init leaves exactly one TtsDataMissingDialogFragment, and its positive button
        // opens the voice data store page.
        readAloud(engineStatus = TextToSpeech.ERROR)
        val dialog = screen.get().supportFragmentManager.fragments.filterIsInstance<TtsDataMissingDialogFragment>().single()
        (dialog.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idleMain()
        val started = shadowOf(screen.get()).nextStartedActivity
        assertEquals("https://play.google.com/store/apps/details?id=com.google.android.tts", started.dataString)
        assertFalse(button.isActivated)
        assertTrue(button.isEnabled)
        val failed = ShadowTextToSpeech.getLastTextToSpeechInstance()
        readAloud()
        // Retrying creates a new engine instead of reusing the one that failed.
        assertTrue(ShadowTextToSpeech.getLastTextToSpeechInstance() !== failed)
        assertEquals(listOf("Hello"), engine.spokenTextList)
    }

    @Test
    fun anEngineThatCannotSpeakOffersItsSettings() {
        type("Hello")
        readAloud()
        // Tapping again after shutdown makes the speak call fail, which shows a snackbar with
        // tts_speak_failed; its action opens the speech settings help page.
        ShadowTextToSpeech.getLastTextToSpeechInstance().shutdown() // the engine is gone: speak fails
        button.performClick()
        idleMain()
        val activity = screen.get()
        assertTrue(activity.window.decorView.texts().contains(activity.getString(R.string.tts_speak_failed)))
        activity.findViewById<View>(R.id.snackbar_action).performClick()
        assertEquals("https://support.google.com/accessibility/android/answer/6006983", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun anUtteranceErrorIsShown() {
        type("Hello")
        readAloud()
        // The utterance id and error code are passed in here, and the shown message includes the
        // code.
        engine.utteranceProgressListener.onError("0", TextToSpeech.ERROR_NETWORK)
        idleMain()
        assertTrue(screen.get().window.decorView.texts().contains("Speak error: ${TextToSpeech.ERROR_NETWORK}"))
    }

    @Test
    fun theSettingsSpeechRowsStartWhatTheyNameAndTheTestAtMostOnceInFiveSeconds() {
        val activity = screen.get()
        activity.openSettings()
        activity.settingsRow(R.string.settings_tts_install).performClick()
        assertEquals("https://play.google.com/store/apps/details?id=com.google.android.tts", shadowOf(activity).nextStartedActivity.dataString)

        val test = activity.settingsRow(R.string.settings_tts_test)
        // Moves the clock past five seconds so the first test tap falls outside the window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)) // a device is up longer than 5 s
        test.performClick()
        idleMain()
        engine.onInitListener.onInit(TextToSpeech.SUCCESS)
        idleMain()
        test.performClick() // within 5 s: dropped
        idleMain()
        assertEquals(listOf(activity.getString(R.string.tts_test_phrase)), engine.spokenTextList)
        // Moves past the window again, so the third tap is accepted and the list grows to two
        // phrases.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        test.performClick()
        idleMain()
        assertEquals(2, engine.spokenTextList.size)
    }

    /**
     * Walks the view tree depth-first and collects the text of every TextView; other leaf views
     * contribute nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
