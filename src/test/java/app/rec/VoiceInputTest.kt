/*
 * Drives dictation from the editor's mic button on a launched MainActivity. In Standard mode a tap
 * starts a speech-recognition activity for result, and the returned text is inserted. In the other
 * modes the app uses Robolectric's SpeechRecognizer shadow. installRecognizer registers a
 * recognition service so one resolves, and granting RECORD_AUDIO lets recording start. The tests
 * check the inserted text, partial text in the status line, stream muting and stopping. They also
 * cover the chosen service, a refused permission, and a device without a recognizer. shown and all
 * search the whole fragment tree for the dialogs that result.
 */
package app.rec

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.View
import android.widget.TextView
import app.di.AppComponent
import app.perms.DefaultNoPermsDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.util.ReflectionHelpers
import ru.dravalia.writebyvoice.R
import ru.dravalia.writebyvoice.compose.InputView
import ru.dravalia.writebyvoice.launchMain
import ru.dravalia.writebyvoice.idleMain
import ru.dravalia.writebyvoice.waitFor
import ru.dravalia.writebyvoice.editor

/** Dictation from the editor's mic button, as MainActivity shows it; the recognizer is Robolectric's. */
@RunWith(RobolectricTestRunner::class)
class VoiceInputTest {
    private val app = RuntimeEnvironment.getApplication()
    private val settings = AppComponent.get(app).audioSessionState!!
    private val controller = launchMain()
    /**
     * A getter, so it returns the controller's current activity; editor below is taken once, at
     * construction.
     */
    private val activity get() = controller.get()
    private val editor = activity.editor()

    /**
     * The view type is taken from the expected type at each call; a mismatch fails with
     * ClassCastException.
     */
    private fun <T : View> view(id: Int): T = editor.requireView().findViewById(id)
    private val input get() = view<InputView>(R.id.composeText)
    private val mic get() = view<FloatingActionButton>(R.id.composeFab)
    private val status get() = view<TextView>(R.id.composeRecStatus)

    private fun tapMic() {
        mic.performClick()
        idleMain()
    }

    private fun results(vararg texts: String) = Bundle().apply {
        // An empty call gives an empty result list.
        putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(*texts))
    }

    private fun installRecognizer() {
        val cn = ComponentName("com.example.rec", "com.example.rec.Service")
        val pm = shadowOf(app.packageManager)
        pm.addServiceIfNotPresent(cn)
        // Service and intent filter together let a query for RecognitionService.SERVICE_INTERFACE
        // find the service.
        pm.addIntentFilterForService(cn, IntentFilter(RecognitionService.SERVICE_INTERFACE))
    }

    @Test
    fun standardModeInsertsTheSystemRecognizersText() {
        settings.recMode.value = RecMode.Standard
        settings.language.value = java.util.Locale.GERMANY
        tapMic()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, started.intent.action)
        // The language setting is passed as a language tag: Locale.GERMANY becomes "de-DE".
        assertEquals("de-DE", started.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        val data = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("hello world"))
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data)
        // The text arrives with its first letter capitalized, at the start of the empty field.
        waitFor { input.text.toString() == "Hello world" }
        // Standard mode leaves no workflow fragment behind.
        assertNull(editor.childFragmentManager.findFragmentByTag("tech.dravalia.common.rec.RecUiHelper.recWorkflow"))
        // The insert is one step of the edit history, like typing.
        waitFor { view<android.widget.Button>(R.id.composeUndo).isEnabled }
        view<android.widget.Button>(R.id.composeUndo).performClick()
        waitFor { input.text.toString() == "" }
    }

    @Test
    fun continuousModeShowsPartialTextInsertsResultsAndStopsOnSecondTap() {
        // Both preferences on, so the music and notification streams are checked as muted while
        // recording and unmuted after the stop.
        settings.muteMediaPref.value = true
        settings.disableSoundsPref.value = true
        val audio = app.getSystemService(android.media.AudioManager::class.java)
        installRecognizer()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        tapMic()
        val recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
        assertNotNull(recognizer)
        waitFor { shadowOf(recognizer).lastRecognizerIntent != null }
        assertTrue(shadowOf(recognizer).lastRecognizerIntent.getBooleanExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, false))
        shadowOf(recognizer).triggerOnReadyForSpeech(Bundle())
        // An empty partial result comes first; the status must still end up showing "one".
        shadowOf(recognizer).triggerOnPartialResults(results())
        shadowOf(recognizer).triggerOnPartialResults(results("one"))
        waitFor { status.text.toString() == "one" }
        assertTrue(mic.isActivated)
        assertTrue(audio.isStreamMute(android.media.AudioManager.STREAM_MUSIC))
        assertTrue(audio.isStreamMute(android.media.AudioManager.STREAM_NOTIFICATION))
        shadowOf(recognizer).triggerOnResults(results("one two"))
        waitFor { input.text.toString() == "One two" }
        tapMic()
        // The second tap ends the workflow; its state going to null shows the stop finished.
        waitFor { editor.getExporter()!!.workflowState.value == null }
        assertFalse(mic.isActivated)
        assertFalse(audio.isStreamMute(android.media.AudioManager.STREAM_MUSIC))
        assertFalse(audio.isStreamMute(android.media.AudioManager.STREAM_NOTIFICATION))
    }

    @Test
    fun theNextRecognitionUsesTheChosenRecognitionService() {
        installRecognizer()
        // Set before the tap, so the recognizer created by this tap is bound to that component.
        settings.recOption = CustomRecOption(ComponentName("com.example.rec", "com.example.rec.Service"))
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        tapMic()
        val recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
        // Reads SpeechRecognizer's private component field by reflection, since there is no public
        // getter.
        assertEquals(ComponentName("com.example.rec", "com.example.rec.Service"), ReflectionHelpers.getField(recognizer, "mServiceComponent"))
    }

    @Test
    fun continuousModeStopsWhenTheScreenStops() {
        installRecognizer()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        tapMic()
        // Recording has started before the screen stops.
        waitFor { editor.getExporter()!!.workflowState.value != null }
        controller.pause().stop()
        idleMain()
        // Stopping the activity returns the recorder to an empty SpeechState with no error.
        waitFor { (editor.getExporter()!!.recorder.flow as kotlinx.coroutines.flow.StateFlow<*>).value == adloader.SpeechState(emptyList(), null) }
    }

    @Test
    fun continuousModeRefusedPermissionShowsTheNoPermsDialog() {
        installRecognizer()
        tapMic()
        // RECORD_AUDIO is not granted here, so the tap asks for it.
        val request = shadowOf(activity).lastRequestedPermission
        // -1 is PackageManager.PERMISSION_DENIED.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        waitFor { shown<DefaultNoPermsDialog>() }
        // No recognizer is ever created after the refusal.
        assertNull(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
    }

    private inline fun <reified T> shown(): Boolean = all(activity.supportFragmentManager.fragments).any { it is T }

    /**
     * Returns the given fragments followed by the descendants of each, recursively.
     */
    private fun all(fs: List<androidx.fragment.app.Fragment>): List<androidx.fragment.app.Fragment> =
        fs + fs.flatMap { all(it.childFragmentManager.fragments) }

    @Test
    fun noRecognizerOnTheDeviceShowsTheNoRecAppDialog() {
        // No recognition service is installed here, so none resolves.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        tapMic()
        waitFor { shown<DefaultNoRecAppDialog>() }
        // Its settings button only when the voice input settings resolve.
        val first = all(activity.supportFragmentManager.fragments).filterIsInstance<DefaultNoRecAppDialog>().single()
        // No activity handles the voice input settings yet, so the neutral button is hidden.
        assertFalse((first.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_NEUTRAL).isShown)
        first.dismiss()
        idleMain()
        val settingsScreen = ComponentName("com.example.settings", "com.example.settings.Voice")
        shadowOf(app.packageManager).addActivityIfNotPresent(settingsScreen)
        // The DEFAULT category is needed for the implicit settings intent to resolve to this
        // activity.
        shadowOf(app.packageManager).addIntentFilterForActivity(settingsScreen, IntentFilter(android.provider.Settings.ACTION_VOICE_INPUT_SETTINGS).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        tapMic()
        waitFor { shown<DefaultNoRecAppDialog>() }
        val second = all(activity.supportFragmentManager.fragments).filterIsInstance<DefaultNoRecAppDialog>().single()
        (second.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_NEUTRAL).performClick()
        idleMain()
        assertEquals(android.provider.Settings.ACTION_VOICE_INPUT_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
