/*
 * Drives the settings screen the way a user would: open it from the drawer, find a row by its
 * title, tap it or its dialog, and check what the stores hold and what the rows show. Rows come
 * from settingsRow, which lays the list out 30000 px high so every row is bound as a child. Values
 * are read from the SettingsStore and from the audio session state in AppComponent. Dialogs opened
 * by a row are looked up in the settings fragment's child fragment manager after the main looper
 * has run.
 */
package app.settings

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.os.SystemClock
import android.speech.RecognitionService
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ChoiceDialog
import app.adapters.ThemeOption
import app.adapters.ThemeSelectDialog
import app.data.docs.SettingsStore
import app.di.AppComponent
import app.dict.DictRecordHost
import app.nav.DocumentsFragment
import app.rec.CustomRecOption
import app.rec.recOption
import com.google.android.material.slider.Slider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.dravalia.writebyvoice.R
import ru.dravalia.writebyvoice.launchMain
import ru.dravalia.writebyvoice.openSettings
import ru.dravalia.writebyvoice.settingsRow

/** The settings screen, opened from the drawer's Settings row as MainActivity shows it. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val activity = launchMain().get()
    /**
     * The cast throws if the component's repository is not a SettingsStore, since the tests read
     * its settings fields directly.
     */
    private val store = AppComponent.get(app).syncRepository as SettingsStore

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openSettings(): SettingsFragment = activity.openSettings()

    private fun row(title: Int): View = activity.settingsRow(title)

    private fun summaryOf(row: View) = row.findViewById<TextView>(R.id.summary_item_description).text.toString()

    private fun dialogOf(settings: SettingsFragment): AlertDialog {
        // The click only schedules the dialog fragment; idling attaches it so it can be found.
        idle()
        // The last DialogFragment is the one opened most recently.
        return settings.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog as AlertDialog
    }

    @Test
    fun settingsOpensFromTheDrawerWithItsSectionsAndBackReturnsToTheDocuments() {
        openSettings()
        val list = activity.findViewById<RecyclerView>(R.id.settings_list)
        list.measure(0, 0)
        // Laid out 30000 px high, the list binds all its rows, so headers further down exist as
        // children too.
        list.layout(0, 0, 1000, 30000)
        // Section headers are plain TextViews, while other rows are layouts, so only headers and
        // text rows give a string here.
        val sections = (0 until list.childCount).mapNotNull { (list.getChildAt(it) as? TextView)?.text?.toString() }
        val expected = listOf(
            R.string.settings_section_premium, R.string.settings_section_language, R.string.settings_section_recognition,
            R.string.settings_section_appearance, R.string.settings_section_history, R.string.settings_section_speech,
            R.string.settings_section_about,
        ).map { app.getString(it) }
        // Filtering to the expected titles ignores other text rows, so only the sections and their
        // order are compared.
        assertEquals(expected, sections.filter { it in expected })
        val toolbar = activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.settings_toolbar)
        // The toolbar's navigation (back) control is its first ImageButton child.
        toolbar.getChildAt((0 until toolbar.childCount).first { toolbar.getChildAt(it) is android.widget.ImageButton }).performClick()
        idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is SettingsFragment })
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is DocumentsFragment)
    }

    @Test
    fun aSwitchRowFlipsItsPreferenceAndShowsIt() {
        openSettings()
        val before = store.zoomTextSizeSetting.value as Boolean
        row(R.string.settings_zoom_text_size).performClick()
        idle()
        assertEquals(!before, store.zoomTextSizeSetting.value)
        // The row is fetched again because the list may rebind it after the change.
        assertEquals(!before, (row(R.string.settings_zoom_text_size) as CompoundButton).isChecked)
    }

    @Test
    fun theTextSizeSliderStoresTheSizeAndSizesItsSample() {
        openSettings()
        val row = row(R.string.settings_text_size)
        val slider = row.findViewById<Slider>(R.id.slider_setting_seek)
        // A 1000 px wide slider puts x = 999 at its right end.
        slider.layout(0, 0, 1000, 100)
        // A drag to the right end: the largest size.
        fun touch(action: Int, x: Float) = slider.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 50f, 0))
        touch(MotionEvent.ACTION_DOWN, 999f)
        touch(MotionEvent.ACTION_MOVE, 999f)
        // Down, move and up all at 999 drag the thumb to the end, so the slider takes its largest
        // value.
        touch(MotionEvent.ACTION_UP, 999f)
        idle()
        val max = app.resources.getInteger(R.integer.text_size_max)
        assertEquals(max, store.textSizeSetting.value)
        val sample = row(R.string.settings_text_size).findViewById<TextView>(R.id.slider_setting_note)
        // The sample's text size is the largest size in sp converted to pixels with the display
        // metrics, compared within 0.01 px.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, max.toFloat(), app.resources.displayMetrics), sample.textSize, 0.01f)
        // The editor under the settings follows.
        assertEquals(sample.textSize, activity.findViewById<TextView>(R.id.composeText).textSize, 0.01f)
    }

    @Test
    fun theHistoryRowChoosesOneOfTheSizesInADialog() {
        val settings = openSettings()
        row(R.string.settings_history_size).performClick()
        val dialog = dialogOf(settings)
        assertTrue(settings.childFragmentManager.fragments.last() is ChoiceDialog)
        val items = dialog.listView
        // Position 3 in the list 0, 5, 10, 25, 50 is 25.
        assertEquals(listOf("0", "5", "10", "25", "50"), (0 until items.adapter.count).map { items.adapter.getItem(it).toString() })
        items.performItemClick(null, 3, 3)
        idle()
        assertEquals(25, store.savedHistorySizeSetting.value)
        assertTrue(summaryOf(row(R.string.settings_history_size)).endsWith("25"))
    }

    @Test
    fun theThemeRowPicksTheThemeWhichAppliesAtOnce() {
        val settings = openSettings()
        row(R.string.settings_theme).performClick()
        val dialog = dialogOf(settings)
        assertTrue(settings.childFragmentManager.fragments.last() is ThemeSelectDialog)
        // The item is chosen by the enum's ordinal, which assumes the dialog lists the themes in
        // enum order.
        dialog.listView.performItemClick(null, ThemeOption.Dark.ordinal, 0)
        // Applied at once: AppCompat recreates the activity next (not run here; Robolectric's
        // window does not survive it).
        assertEquals(ThemeOption.Dark, store.theme.value)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The theme is saved under its key in the app's default shared preferences file; single()
        // throws if the key is missing.
        assertEquals("settings.theme", app.getSharedPreferences(app.packageName + "_preferences", 0).all.keys.single { it == "settings.theme" })
        // The default night mode is global to AppCompat, so it is reset here to keep it from
        // carrying into later tests in the process.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun theDictionaryRowOpensTheDictionaryAndItsSwitchTurnsItOn() {
        val settings = openSettings()
        val row = row(R.string.settings_dictionary)
        // The switch part of the row only toggles the preference; the open part is a separate
        // view.
        row.findViewById<View>(R.id.openable_switch_button).performClick()
        idle()
        assertEquals(true, AppComponent.get(app).audioSessionState!!.useDictionaryPref.value)
        row(R.string.settings_dictionary).findViewById<View>(R.id.openable_switch_open).performClick()
        idle()
        // The dictionary is added to the activity's fragment manager under this tag, not inside
        // the settings fragment.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("DictRecordHost") is DictRecordHost)
        // The dictionary covers the settings: their rows are not shown under it.
        assertFalse(settings.requireView().isShown)
    }

    @Test
    fun anOutsidePageRowStartsTheIntentTheCodeBuilds() {
        openSettings()
        row(R.string.settings_privacy).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        // The privacy page address ends with the package name as a query value.
        assertEquals("https://vendor.example/links/privacy?app=" + app.packageName, started.dataString)
        // No TTS settings screen resolves here: the help page on them opens instead.
        row(R.string.settings_tts_settings).performClick()
        // nextStartedActivity takes intents off the queue one at a time, so this call returns the
        // intent started by the TTS row.
        assertEquals("https://support.google.com/accessibility/android/answer/6006983", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun theRecognizedTextRowOpensItsDialogWhoseTicksAreSaved() {
        val settings = openSettings()
        // The recognized text's options: a tick saves its setting.
        val capitalize = AppComponent.get(app).audioSessionState!!.promptFlag
        val before = capitalize.value as Boolean
        row(R.string.settings_rec_text).performClick()
        // Position 1 in the recognized-text dialog is the option stored in promptFlag.
        dialogOf(settings).listView.performItemClick(null, 1, 1)
        idle()
        assertEquals(!before, capitalize.value)
    }

    @Test
    fun theRecognizerRowSavesTheChosenRecognitionServiceAndShowsIt() {
        val service = ComponentName("com.example.rec", "com.example.rec.Service")
        shadowOf(app.packageManager).addServiceIfNotPresent(service)
        shadowOf(app.packageManager).addIntentFilterForService(service, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        val settings = openSettings()
        row(R.string.settings_recognizer).performClick()
        // The dialog lists the recognizers; the service registered above is the only one besides
        // the default.
        val dialog = dialogOf(settings)
        // The default recognizer first, then the service.
        dialog.listView.performItemClick(null, 1, 1)
        idle()
        // Picking a service closes the dialog without an OK press.
        assertFalse(dialog.isShowing)
        assertEquals(CustomRecOption(service), AppComponent.get(app).audioSessionState!!.recOption)
        // The summary shows the service's class name.
        assertEquals("com.example.rec.Service", summaryOf(row(R.string.settings_recognizer)))
    }

    @Test
    fun thePremiumHeaderOpensThePremiumSheet() {
        openSettings()
        row(R.string.settings_premium_title).performClick()
        idle()
        // The premium sheet is added to the activity's fragment manager, not the settings
        // fragment's.
        assertTrue(activity.supportFragmentManager.fragments.any { it is app.billing.ProductDetailsDialog })
    }

    // The rules the rows rest on.

    @Test
    fun theSoundsRowShowsTheOppositeOfDisableSoundsAndTheSummariesFollowTheirValues() {
        openSettings()
        val rec = AppComponent.get(app).audioSessionState!!
        val sounds = row(R.string.settings_sounds) as CompoundButton
        // The switch shows sounds as on when they are not disabled, so its check is the negation
        // of disableSoundsPref.
        assertEquals(!(rec.disableSoundsPref.value as Boolean), sounds.isChecked)
        sounds.performClick()
        idle()
        assertEquals(!sounds.isChecked, rec.disableSoundsPref.value)
        // With neither spaces nor capitals, the recognized text's summary says none.
        rec.promptExtraFlag.value = false
        rec.promptFlag.value = false
        idle()
        assertEquals(app.getString(R.string.settings_none), summaryOf(row(R.string.settings_rec_text)))
        rec.promptFlag.value = true
        idle()
        // With only promptFlag on, the summary names capitals alone.
        assertEquals(app.getString(R.string.settings_rec_text_capitalize), summaryOf(row(R.string.settings_rec_text)))
        // No recognition service here: no system voice input row.
        assertNull(runCatching { row(R.string.settings_voice_input) }.getOrNull())
    }
}
