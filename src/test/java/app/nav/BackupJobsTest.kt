/*
 * Runs backup and restore through the drawer row on the launched main activity. The route dialog's
 * list picks export, share or import. A selection dialog of check boxes chooses the documents and
 * the dictionary, and the system pickers are answered through Robolectric's activity shadow. Files
 * go through streams registered on the content resolver's shadow for one fixed URI. Results are
 * checked in the written bytes, the chooser intent, the repository and BackupDictionary. Dialogs
 * are found among the documents fragment's children, so documents must be refreshed whenever the
 * activity is replaced.
 */
package app.nav

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.data.docs.AddDocParams
import app.data.docs.DocRepository
import app.di.AppComponent
import app.rec.DictRecord
import app.sync.BackupDictionary
import app.sync.DictSyncCoroutine
import app.data.docs.Doc
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import media.BackupRestoreDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.dravalia.writebyvoice.MainActivity
import ru.dravalia.writebyvoice.R
import java.io.ByteArrayOutputStream
import ru.dravalia.writebyvoice.launchMain
import ru.dravalia.writebyvoice.idleMain
import ru.dravalia.writebyvoice.settle
import ru.dravalia.writebyvoice.documents
import ru.dravalia.writebyvoice.drawerRow

/** Backup and restore from the drawer's "Backup & restore" row, as MainActivity shows it. */
@RunWith(RobolectricTestRunner::class)
class BackupJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val component = AppComponent.get(app)
    private val repository: DocRepository = component.dataRepository
    private val controller = launchMain()
    /**
     * Both vars are replaced in the recreation test, so the helpers always go through the current
     * activity.
     */
    private var activity = controller.get()
    private var documents = activity.documents()
    private val backupUri = Uri.parse("content://test.files/backup")

    private fun docs() = runBlocking { repository.observeDocs().first() }

    /** Taps the drawer's Backup & restore row and picks the [choice]-th entry of its route. */
    private fun backupAndRestore(choice: Int) {
        activity.drawerRow(R.string.backup_and_restore).performClick()
        // The tests use position 0 for export to a file, 1 for share and 2 for import.
        val route = dialog<BackupRestoreDialog>().listView
        route.measure(0, 0)
        // The list has no children until it is laid out, and performItemClick needs the child view
        // at that position.
        route.layout(0, 0, 500, 1000)
        route.performItemClick(route.getChildAt(choice), choice, 0)
    }

    private inline fun <reified T : DialogFragment> dialog(): AlertDialog {
        // This waits until a T is attached with its dialog showing. last() takes the newest when
        // several exist.
        settle { documents.childFragmentManager.fragments.any { it is T && it.dialog?.isShowing == true } }
        return documents.childFragmentManager.fragments.filterIsInstance<T>().last().dialog as AlertDialog
    }

    /** The selection dialog's check boxes (documents, then the dictionary). */
    private fun checks(dialog: AlertDialog): List<CheckBox> {
        val rows = dialog.findViewById<RecyclerView>(R.id.backup_content_list)!!
        rows.measure(0, 0)
        rows.layout(0, 0, 500, 2000)
        // Rows that aren't check boxes are dropped, so the indices count check boxes only.
        return (0 until rows.childCount).mapNotNull { rows.getChildAt(it) as? CheckBox }
    }

    /** Answers the file picker that was started with [result]. */
    private fun answerPicker(action: String, result: Uri) {
        // The picker starts asynchronously, so this waits for it before consuming it. The action
        // check rejects a picker of the wrong kind.
        settle { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(action, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(result))
    }

    private fun addDocs(vararg titles: String) =
        runBlocking { repository.addDocs(ArrayList(titles.map { AddDocParams(it, "text of $it") })) }

    @Test
    fun exportWritesTheCheckedDocumentsAndDictionaryToThePickedFile() {
        // With the blank first document there are three documents plus the dictionary, which makes
        // four check boxes.
        addDocs("kept", "left out")
        BackupDictionary.add(component, listOf(DictRecord("teh", "the", emptySet<Any>(), true, "r1")))
        settle { documents.requireViewModel().state.docs.value?.size == 3 }
        backupAndRestore(0)
        val selection = dialog<BackupContentDialog>()
        val ok = selection.getButton(DialogInterface.BUTTON_POSITIVE)
        // All boxes start checked, so clicking each one leaves nothing selected and OK disabled.
        checks(selection).forEach { it.performClick(); idleMain() }
        assertFalse(ok.isEnabled)
        // Indices 1 and 3 are the document kept and the dictionary.
        checks(selection).filterIndexed { i, _ -> i == 1 || i == 3 }.forEach { it.performClick(); idleMain() }
        assertTrue(ok.isEnabled)
        ok.performClick()
        val file = ByteArrayOutputStream()
        // The stream is registered before the picker is answered, so the write lands in this
        // buffer.
        shadowOf(app.contentResolver).registerOutputStream(backupUri, file)
        answerPicker(Intent.ACTION_CREATE_DOCUMENT, backupUri)
        settle { ShadowToast.getTextOfLatestToast() == app.getString(R.string.backup_saved) }
        val dict = "{\\\"entries\\\":[{\\\"id\\\":\\\"r1\\\",\\\"text\\\":\\\"teh\\\",\\\"trans\\\":\\\"the\\\",\\\"lang\\\":[]}]}"
        // The dictionary is a JSON string nested inside the backup's JSON, hence the escaped
        // quotes. Only the checked document appears.
        assertEquals("{\"docs\":[{\"title\":\"kept\",\"content\":\"text of kept\"}],\"dict\":\"$dict\"}", file.toString())
    }

    @Test
    fun shareSendsTheBackupAsABackupTxtFile() {
        backupAndRestore(1)
        // Accepting the default selection shares the blank first document and an empty dictionary.
        dialog<BackupContentDialog>().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val uri = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared file is served by a FileProvider whose authority contains the package name.
        assertEquals("tech.dravalia.${app.packageName}.fileprovider", uri.authority)
        assertTrue(uri.lastPathSegment!!, uri.lastPathSegment!!.endsWith(".backup.txt"))
        val text = app.contentResolver.openInputStream(uri)!!.bufferedReader().readText()
        assertEquals("{\"docs\":[{\"title\":\"\",\"content\":\"\"}],\"dict\":\"{\\\"entries\\\":[]}\"}", text)
    }

    /** Picks Import and answers the open picker with a file holding [text]. */
    private fun importFile(text: String) {
        backupAndRestore(2)
        shadowOf(app.contentResolver).registerInputStream(backupUri, text.byteInputStream())
        answerPicker(Intent.ACTION_OPEN_DOCUMENT, backupUri)
    }

    @Test
    fun importAddsTheCheckedDocumentsAfterTheOthersAndTheDictionary() {
        addDocs("old")
        val record = DictRecord("teh", "the", emptySet<Any>(), true, "r1")
        importFile(DictSyncCoroutine.backupText(listOf(Doc(1, "b1", "x", 0), Doc(2, "b2", "y", 0)), listOf(record)))
        val selection = dialog<BackupContentDialog>()
        // Two documents and one record give three check boxes, all checked by default.
        assertEquals(listOf(true, true, true), checks(selection).map { it.isChecked })
        selection.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { docs().size == 4 }
        // Imported documents follow the blank first one and old, in file order.
        assertEquals(listOf("", "old", "b1", "b2"), docs().map { it.title })
        // The dictionary's records come after the documents.
        settle { BackupDictionary.records(component).isNotEmpty() }
        assertEquals(listOf("r1"), BackupDictionary.records(component).map { it.id })
    }

    @Test
    fun aFileOfNeitherFormShowsTheErrorAndOneWithNothingTheMessage() {
        // Text that isn't a backup shows its error in a snackbar on the activity's window.
        importFile("not a backup")
        val snackbar = activity.window.decorView
        settle { snackbar.findViewById<View>(com.google.android.material.R.id.snackbar_text) != null }
        importFile("{\"docs\":[]}")
        val message = dialog<BackupContentDialog>().findViewById<TextView>(android.R.id.message)!!
        // A backup with no documents and no dictionary opens the selection dialog with the
        // nothing-to-restore message.
        assertEquals(app.getString(R.string.backup_nothing), message.text.toString())
    }

    @Test
    fun theSelectionSurvivesRecreation() {
        addDocs("second")
        settle { documents.requireViewModel().state.docs.value?.size == 2 }
        backupAndRestore(0)
        // This unchecks the second document, the one titled second.
        checks(dialog<BackupContentDialog>())[1].performClick()
        idleMain()
        // A new activity from the saved state, as after the process was ended: no view model is kept.
        val saved = android.os.Bundle().also { controller.pause().stop().saveInstanceState(it) }
        // setup(saved) builds a new activity from the bundle, so the dialog and its checks must
        // come back from saved state alone.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup(saved).get()
        documents = activity.documents()
        assertEquals(listOf(true, false), checks(dialog<BackupContentDialog>()).map { it.isChecked })
    }
}
