/*
 * Checks a cold start from the launcher: the documents screen's edit panel holds a shown
 * EditorFragment, and the drawer holds its document rows and its Add document and Settings rows.
 */
package ru.dravalia.writebyvoice

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle.EditorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start: the launcher intent opens MainActivity on the editor, with the drawer of one document. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherShowsTheEditorAndTheDrawerWithOneDocument() {
        val app = RuntimeEnvironment.getApplication()
        val activity = launchMain().get()
        idleMain()

        val editor = activity.documents().childFragmentManager.findFragmentById(R.id.edit_panel)
        assertTrue(editor is EditorFragment)
        assertTrue(editor!!.requireView().isShown)

        // A row is either a TextView or a layout whose descendant texts are joined, so a title
        // nested in a layout still matches.
        val rows = activity.drawerRows(3000).map { row -> (row as? TextView)?.text?.toString() ?: row.findTexts() }
        // itemCount counts every drawer item, including those not laid out as children.
        assertEquals(7, activity.findViewById<RecyclerView>(R.id.doc_list).adapter!!.itemCount)
        assertTrue(rows.toString(), rows.any { it.contains(app.getString(R.string.add_document)) })
        assertTrue(rows.toString(), rows.any { it.contains(app.getString(R.string.settings)) })
    }

    /**
     * Walks the view tree depth first, joining the texts of all TextViews with spaces; other leaf
     * views add nothing.
     */
    private fun android.view.View.findTexts(): String = when (this) {
        is TextView -> text.toString()
        is android.view.ViewGroup -> (0 until childCount).joinToString(" ") { getChildAt(it).findTexts() }
        else -> ""
    }
}
