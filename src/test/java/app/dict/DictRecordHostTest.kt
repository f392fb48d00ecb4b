/*
 * Exercises the dictionary screen. Each test launches the main activity, stores the records in the
 * audio session state, then adds the screen fragment and lays out its list by hand so its rows
 * exist. Actions go through the visible widgets: the switch, the add button, a row tap, dialog
 * buttons and the snackbar action. Outcomes are read back from the stored preference, so
 * assertions check what was persisted rather than what the adapter shows. The last tests also
 * reread the drag order through a fresh state object and run ResultMapper with the dictionary off
 * and on.
 */
package app.dict

import android.content.Context
import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.rec.AudioSessionState
import app.rec.DictRecord
import app.rec.RecordCondition
import mapping.ResultMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.dravalia.writebyvoice.R
import ru.dravalia.writebyvoice.launchMain

/** The dictionary screen, opened from MainActivity as the settings row's fragment transaction does. */
@RunWith(RobolectricTestRunner::class)
class DictRecordHostTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * These are three fixtures with different condition sets and enabled flags. The last argument
     * is the id the tests compare by.
     */
    private val a = DictRecord("teh", "the", linkedSetOf(RecordCondition.Middle), true, "a")
    private val b = DictRecord("dot", ".", linkedSetOf(RecordCondition.End, RecordCondition.Whole), false, "b")
    private val c = DictRecord("hi", "hello", linkedSetOf(RecordCondition.Start), true, "c")

    private lateinit var state: AudioSessionState
    private lateinit var host: DictRecordHost

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** MainActivity as launched, with [records] stored, then DictRecordHost added as FragmentActionTask 11 adds it. */
    private fun open(vararg records: DictRecord): RecyclerView {
        val activity = launchMain().get()
        state = AppComponent.get(activity).audioSessionState!!
        // The records are stored before the fragment is added, so the screen starts from them.
        state.dictRecordsPref.value = records.toList()
        host = DictRecordHost()
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, host, "dict").addToBackStack(null).setReorderingAllowed(true).commit()
        idle()
        // Layout gives the list a size, so its rows get view holders that row() can find.
        return layout(host.requireView().findViewById(R.id.dict_list))
    }

    private fun layout(list: RecyclerView): RecyclerView {
        idle()
        // measure(0, 0) passes UNSPECIFIED specs. The explicit layout bounds that follow decide
        // how many rows are bound.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 3000)
        return list
    }

    private fun records() = (state.dictRecordsPref.value as List<*>).map { it as DictRecord }

    /**
     * This throws if position i has no view holder, for example before layout or past the laid-out
     * area.
     */
    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView

    private fun dialog(): AlertDialog {
        idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * This relies on the conditions container holding one check box per RecordCondition, in
     * declaration order.
     */
    private fun AlertDialog.check(condition: RecordCondition) =
        (findViewById<LinearLayout>(R.id.dict_conditions)!!.getChildAt(condition.ordinal) as CheckBox)

    @Test
    fun listShowsTheRecordsWithConditionsAndEnabledSwitch() {
        val list = open(a, b)
        assertEquals(2, list.adapter!!.itemCount)
        val row = list.row(1)
        // The title joins target and replacement with an arrow. Record b's End and Whole
        // conditions are listed by their labels in the set's order.
        assertEquals("dot \u2192 .", row.findViewById<TextView>(R.id.dict_row_title).text.toString())
        assertEquals("At the end, Whole text", row.findViewById<TextView>(R.id.dict_row_conditions).text.toString())
        assertFalse(row.findViewById<SwitchCompat>(R.id.dict_row_enabled).isChecked)
        assertTrue(list.row(0).findViewById<SwitchCompat>(R.id.dict_row_enabled).isChecked)

        // Clicking b's switch turns it on, and the change is written back to the stored list.
        row.findViewById<SwitchCompat>(R.id.dict_row_enabled).performClick()
        idle()
        assertEquals(listOf(true, true), records().map { it.enabled })
    }

    @Test
    fun addAppendsAValidRecord() {
        open(a)
        host.requireView().findViewById<android.view.View>(R.id.dict_add).performClick()
        val dialog = dialog()
        val ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        dialog.findViewById<EditText>(R.id.dict_target)!!.setText("koma")
        dialog.findViewById<EditText>(R.id.dict_replacement)!!.setText(",")
        // With target and replacement filled, OK stays disabled until a condition is checked.
        assertFalse(ok.isEnabled)
        dialog.check(RecordCondition.End).performClick()
        assertTrue(ok.isEnabled)
        ok.performClick()
        idle()
        // The new record is appended after the existing one and carries only the checked
        // condition.
        assertEquals(listOf("teh", "koma"), records().map { it.target })
        assertEquals(setOf(RecordCondition.End), records()[1].conditions)
    }

    @Test
    fun editReplacesTheRecordInPlace() {
        val list = open(a, b)
        list.row(0).performClick()
        val dialog = dialog()
        assertEquals("teh", dialog.findViewById<EditText>(R.id.dict_target)!!.text.toString())
        dialog.findViewById<EditText>(R.id.dict_replacement)!!.setText("THE")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // The edited record keeps its id and position, and the untouched one follows unchanged.
        assertEquals(listOf("a" to "THE", "b" to "."), records().map { it.id to it.replacement })
    }

    @Test
    fun deleteShowsUndoThatPutsTheRecordBack() {
        val list = open(a, b, c)
        list.row(1).performClick()
        // The edit dialog's neutral button deletes the record.
        dialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        idle()
        assertEquals(listOf("a", "c"), records().map { it.id })
        // layout idles the main looper first, so the adapter has seen the stored removal.
        assertEquals(2, layout(list).adapter!!.itemCount)

        // The snackbar is looked up inside the host's view, by the Material library's id for its
        // action.
        val undo = host.requireView().findViewById<TextView>(com.google.android.material.R.id.snackbar_action)
        assertEquals(app.getString(R.string.dict_undo), undo.text.toString())
        undo.performClick()
        idle()
        // Undo restores b at its former index, between a and c.
        assertEquals(listOf("a", "b", "c"), records().map { it.id })
    }

    @Test
    fun dragReordersTheRecordsAndTheOrderIsKept() {
        val list = open(a, b, c)
        // Moving position 0 onto position 2 sends a to the end: a, b, c becomes b, c, a.
        host.dragCallback.onMove(list, list.findViewHolderForAdapterPosition(0)!!, list.findViewHolderForAdapterPosition(2)!!)
        idle()
        assertEquals(listOf("b", "c", "a"), records().map { it.id })
        // A new AudioSessionState over the default preferences file reads the order back, showing
        // it was persisted and not just held in memory.
        val again = AudioSessionState(app, app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE))
        assertEquals(listOf("b", "c", "a"), (again.dictRecordsPref.value as List<*>).map { (it as DictRecord).id })
    }

    @Test
    fun recognizedTextPassesThroughTheEnabledRecordsWhenTheDictionaryIsOn() {
        open(a, b, c)
        val text = listOf("hi there teh end dot", "say teh")
        // With the dictionary off, results pass through unchanged.
        assertEquals(text, ResultMapper.mapResults(state, text))
        state.useDictionaryPref.value = true
        // Only a and c are enabled. c (Start) turns the leading hi into hello, and a (Middle)
        // turns the inner teh into the. The trailing dot stays because b is disabled. In "say teh"
        // the word teh is last, so a's Middle condition doesn't apply.
        assertEquals(listOf("hello there the end dot", "say teh"), ResultMapper.mapResults(state, text))
    }
}
