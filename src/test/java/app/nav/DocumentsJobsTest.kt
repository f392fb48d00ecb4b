/*
 * Drives the drawer's document jobs on a launched MainActivity and checks each result twice: in
 * the repository and in the rows the drawer draws. Each test starts with one document already
 * present, so addDocs waits for one row more than the titles it adds. The helpers work as layers.
 * menu opens a row's popup through its button, finds the popup by reflection, reads its enabled
 * flags and can click an item by position. dialog waits for the DocumentsFragment child dialog
 * that a job opens. Repository writes and screen updates arrive asynchronously, so every check
 * after an action polls with settle rather than asserting at once.
 */
package app.nav

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.fragment.app.DialogFragment
import app.data.docs.AddDocParams
import app.data.docs.DocRepository
import app.data.docs.HistoryEntity
import android.view.MenuItem
import android.widget.ListView
import app.di.AppComponent
import app.lifecycle.EditorFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.dravalia.writebyvoice.R
import java.time.Duration
import ru.dravalia.writebyvoice.launchMain
import ru.dravalia.writebyvoice.idleMain
import ru.dravalia.writebyvoice.settle
import ru.dravalia.writebyvoice.documents
import ru.dravalia.writebyvoice.drawerRows
import ru.dravalia.writebyvoice.drawerRow

/** The documents jobs of the drawer, through DocumentsFragment as MainActivity shows it. */
@RunWith(RobolectricTestRunner::class)
class DocumentsJobsTest {
    /**
     * Built per test instance, so each test gets its own launched activity and repository state.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val repository: DocRepository = AppComponent.get(app).dataRepository
    private val activity = launchMain().get()
    private val documents = activity.documents()

    /**
     * A blocking snapshot: the first value of the observed list, in stored order.
     */
    private fun docs() = runBlocking { repository.observeDocs().first() }

    private fun addDocs(vararg titles: String) {
        // Each added document gets the text "text of <title>"; the delete test later looks for
        // that text in its confirmation.
        runBlocking { repository.addDocs(ArrayList(titles.map { AddDocParams(it, "text of $it") })) }
        // One document exists before the call, so addDocs("b", "c") waits for 3 rows.
        settle { tabRows().size == titles.size + 1 }
    }

    /** The document rows on screen, laid out, in order. */
    private fun tabRows() = activity.drawerRows().filter { it.findViewById<View>(R.id.drawer_tab_menu) != null }

    /**
     * Reads the title as drawn, not as stored, so it also shows whether the row has refreshed.
     */
    private fun titleOf(row: View) = row.findViewById<TextView>(R.id.drawer_tab_title).text.toString()

    /** Opens the menu of [row] and picks [item]; returns the popup's enabled flags. */
    private fun menu(row: View, item: DocMenuItem? = null): List<Boolean> {
        // The popup opens only after the main looper runs, so the idle below must come before the
        // window lookup.
        row.findViewById<View>(R.id.drawer_tab_menu).performClick()
        idleMain()
        val list = popupList()
        // The flags follow the adapter's order, which is the order of the items in the popup.
        val flags = (0 until list.adapter.count).map { (list.adapter.getItem(it) as MenuItem).isEnabled }
        if (item != null) {
            // Without measure and layout the ListView has no child views, and getChildAt would
            // return null.
            list.measure(0, 0)
            list.layout(0, 0, 500, 2000)
            // The enum's ordinal is used as the list position, so DocMenuItem's declaration order
            // must match the popup's item order (Rename, up, to the top, down, to the bottom,
            // delete).
            list.performItemClick(list.getChildAt(item.ordinal), item.ordinal, 0)
            idleMain()
        }
        return flags
    }

    /** The list of the popup window that is showing (the row's menu). */
    @Suppress("UNCHECKED_CAST")
    private fun popupList(): ListView {
        // Reads the private mViews list of WindowManagerGlobal; the last entry is the most
        // recently added window, which is the popup just opened.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<View>
        // Throws if the newest window holds no ListView.
        return views.last().findList()!!
    }

    /**
     * Depth-first: returns the view itself if it is a ListView, else the first match among its
     * children in child order, else null.
     */
    private fun View.findList(): ListView? = when (this) {
        is ListView -> this
        is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findList() }
        else -> null
    }

    private fun dialog(): AlertDialog {
        // Waits for the dialog to be attached, then takes the newest; the cast fails if that
        // dialog is not an AlertDialog.
        settle { documents.childFragmentManager.fragments.any { it is DialogFragment } }
        return documents.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog as AlertDialog
    }

    @Test
    fun tappingARowOpensTheDocumentAndClosesTheDrawer() {
        // Two documents now; row 1 is "second".
        addDocs("second")
        val drawer = documents.binding!!.views.drawerLayout
        drawer.openDrawer(GravityCompat.START, false)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        tabRows()[1].performClick()
        // Advances the main looper clock by 300 ms, so that work the click posted with a delay
        // also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val second = docs()[1].id
        assertEquals(second, repository.activeDocId.flow.value)
        settle { (documents.childFragmentManager.findFragmentById(R.id.edit_panel) as EditorFragment).docId == second }
        // The drawer slides shut as it is drawn (computeScroll), which Robolectric's window does not do.
        settle { drawer.computeScroll(); !drawer.isDrawerOpen(GravityCompat.START) }
    }

    /** The drawer's Add, with [title] typed in its dialog and OK pressed. */
    private fun addWithTitle(title: String) {
        activity.drawerRow(R.string.add_document).performClick()
        val dialog = dialog()
        dialog.findViewById<TextView>(R.id.doc_title_input)!!.text = title
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun addAsksForATitleAndAddsTheDocumentAtTheEnd() {
        // The padded title is stored trimmed, as the next check shows.
        addWithTitle("  Shopping  ")
        settle { docs().size == 2 }
        assertEquals("Shopping", docs().last().title)
        settle { tabRows().size == 2 }
        assertEquals("Shopping", titleOf(tabRows()[1]))
        // and opens it
        val added = docs().last().id
        // A new document also becomes the one shown in the editor panel.
        settle { (documents.childFragmentManager.findFragmentById(R.id.edit_panel) as EditorFragment).docId == added }
    }

    @Test
    fun addPastTheFreeLimitShowsThePremiumMessageAndInsertsNothing() {
        // Titles 2 through 10 are nine documents; with the first one that makes 10, the free limit
        // the toast is formatted with.
        addDocs(*(2..10).map { "doc $it" }.toTypedArray())
        activity.drawerRow(R.string.add_document).performClick()
        idleMain()
        assertEquals(app.getString(R.string.docs_limit_message, 10), ShadowToast.getTextOfLatestToast())
        // The title dialog is never opened when the limit refuses the add.
        assertFalse(documents.childFragmentManager.fragments.any { it is DialogFragment })
        // The premium sheet opens over the activity.
        settle { documents.parentFragmentManager.fragments.any { it is app.billing.ProductDetailsDialog } }
        // The count is still 10: nothing was inserted.
        assertEquals(10, docs().size)
    }

    @Test
    fun paidLetsTheEleventhDocumentIn() {
        addDocs(*(2..10).map { "doc $it" }.toTypedArray())
        @Suppress("UNCHECKED_CAST")
        (activity.billing.purchaseState as MutableStateFlow<Boolean?>).value = true
        addWithTitle("Eleventh")
        settle { docs().size == 11 }
        assertEquals("Eleventh", docs().last().title)
    }

    @Test
    fun renameFromTheRowMenuOffersTheTitleAndSavesTheNewOne() {
        addDocs("old")
        menu(tabRows()[1], DocMenuItem.Rename)
        val dialog = dialog()
        val input = dialog.findViewById<TextView>(R.id.doc_title_input)!!
        // The rename dialog starts filled with the current title.
        assertEquals("old", input.text.toString())
        input.text = "new"
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { docs()[1].title == "new" }
        settle { titleOf(tabRows()[1]) == "new" }
    }

    @Test
    fun movesSaveTheOrderAndTheEndRowsDisableWhatCannotApply() {
        addDocs("b", "c")
        // Rows in order: the untitled first document, "b", "c".
        val rows = tabRows()
        // Rename, up, to the top, down, to the bottom, delete.
        assertEquals(listOf(true, false, false, true, true, true), menu(rows[0]))
        assertEquals(listOf(true, true, true, false, false, true), menu(rows[2]))
        menu(rows[2], DocMenuItem.MoveToTop)
        // Moving "c" to the top gives c, "", b. Moving the second row down then gives c, b, "".
        settle { docs().map { it.title } == listOf("c", "", "b") }
        menu(tabRows()[1], DocMenuItem.MoveDown)
        settle { docs().map { it.title } == listOf("c", "b", "") }
        settle { tabRows().map(::titleOf).first() == "c" }
    }

    @Test
    fun deleteAsksForADocumentWithTextAndUndoRestoresItAndItsHistory() {
        addDocs("gone")
        val doc = docs()[1]
        val history = runBlocking {
            val db = repository.getDatabase()
            // Two history rows are added so the undo can be shown to bring back history, not only
            // the document.
            db.contentDao().insertList(listOf(HistoryEntity(0, doc.id, "v1", 1, 2, 0), HistoryEntity(0, doc.id, "v2", 3, 3, 1)))
            db.docDao().observeDocWithHistory(doc.id).first()!!.history
        }
        menu(tabRows()[1], DocMenuItem.Delete)
        val confirm = dialog()
        // The confirmation quotes the document's text.
        assertTrue(confirm.findViewById<TextView>(android.R.id.message)!!.text.contains("text of gone"))
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { docs().size == 1 }
        // The undo is the Snackbar's action button, found in the window's views.
        val undo = activity.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action)
        undo.performClick()
        settle { docs().size == 2 }
        // The restored document equals the deleted one in every field, id included, and sits at
        // its old position.
        assertEquals(doc, docs()[1])
        val restored = runBlocking { repository.getDatabase().docDao().observeDocWithHistory(doc.id).first()!!.history }
        assertEquals(history, restored)
    }

    @Test
    fun deletingTheLastDocumentLeavesABlankOne() {
        // No confirmation is answered here, unlike the delete of a document with text above.
        menu(tabRows()[0], DocMenuItem.Delete)
        // Waits until exactly one document remains and its id is not 1L, which shows a newly
        // inserted document replaced the deleted one.
        settle { docs().singleOrNull()?.id.let { it != null && it != 1L } }
        assertEquals("", docs().single().content)
        settle { repository.activeDocId.flow.value == docs().single().id }
    }
}
