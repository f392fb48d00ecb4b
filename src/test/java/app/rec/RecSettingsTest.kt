/*
 * Writes language, mode, favourite locales and dictionary records through the app's
 * AudioSessionState. It then builds a second AudioSessionState on the same default preferences
 * file and checks that each value reads back. It also checks the starting values and that
 * dictionary records sharing an id are stored once.
 */
package app.rec

import android.content.Context
import app.di.AppComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

/** The recognition settings as the application builds them (AppComponent -> AudioSessionState). */
@RunWith(RobolectricTestRunner::class)
class RecSettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun settingsWrittenThroughTheStatesReadBackInANewState() {
        val state = AppComponent.get(app).audioSessionState!!
        // Starting values: no language, and Continuous mode.
        assertNull(state.language.value)
        assertEquals(RecMode.Continuous, state.recMode.value)

        val german = Locale.forLanguageTag("de-DE")
        val record = DictRecord("teh", "the", setOf(RecordCondition.Whole), true, "1")
        state.language.value = german
        state.recMode.value = RecMode.Standard
        // A null entry in the locale list is kept in its place through the round trip.
        state.locales.value = listOf(null, german)
        // Records of the same id are kept once.
        state.dictRecordsPref.value = listOf(record, DictRecord("a", "b", emptySet<Any>(), false, "2"), record.copyOf("x"))

        // A separate instance reads only the preferences, so each check below shows what was
        // persisted.
        val again = AudioSessionState(app, app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE))
        assertEquals(german, again.language.value)
        assertEquals(RecMode.Standard, again.recMode.value)
        assertEquals(listOf(null, german), again.locales.value)
        // The copy has target "x" but the same id "1", and the result keeps "teh": the first
        // record of an id wins, in list order.
        assertEquals(listOf("teh", "a"), (again.dictRecordsPref.value as List<*>).map { (it as DictRecord).target })
    }

    /**
     * Same fields except the target, so the id repeats.
     */
    private fun DictRecord.copyOf(target: String) = DictRecord(target, replacement, conditions, enabled, id)
}
