package ru.dravalia.writebyvoice

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle.EditorFragment
import app.nav.DocumentsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start: the launcher intent opens MainActivity on the editor, with the drawer of one document. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherShowsTheEditorAndTheDrawerWithOneDocument() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val documents = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as DocumentsFragment
        val editor = documents.childFragmentManager.findFragmentById(R.id.edit_panel)
        assertTrue(editor is EditorFragment)
        assertTrue(editor!!.requireView().isShown)

        val list = activity.findViewById<RecyclerView>(R.id.doc_list)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 3000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
            .map { row -> (row as? TextView)?.text?.toString() ?: row.findTexts() }
        assertEquals(7, list.adapter!!.itemCount)
        assertTrue(rows.toString(), rows.any { it.contains(app.getString(R.string.add_document)) })
        assertTrue(rows.toString(), rows.any { it.contains(app.getString(R.string.settings)) })
    }

    private fun android.view.View.findTexts(): String = when (this) {
        is TextView -> text.toString()
        is android.view.ViewGroup -> (0 until childCount).joinToString(" ") { getChildAt(it).findTexts() }
        else -> ""
    }
}
