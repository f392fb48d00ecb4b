/*
 * Exercises the editor fragment on the launched main activity through its real widgets: the input
 * view, the undo and redo buttons, the toolbar, the overflow popup, the zoom listener and the
 * navigation button. Results are checked in the widgets, in the repository's stored documents and
 * in the settings store. The tests usually poll with waitFor or idleMain, because saving and
 * rendering are asynchronous. The editor reference is reassigned after recreate, since the old
 * fragment is gone.
 */
package app.lifecycle

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.ImageButton
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.data.docs.SettingsStore
import app.data.docs.FabSize
import app.di.AppComponent
import app.sync.ZoomEvent
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.time.Duration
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
import ru.dravalia.writebyvoice.compose.InputView
import ru.dravalia.writebyvoice.launchMain
import ru.dravalia.writebyvoice.idleMain
import ru.dravalia.writebyvoice.waitFor
import ru.dravalia.writebyvoice.editor

/** The editor's jobs on the first screen, as MainActivity shows it. */
@RunWith(RobolectricTestRunner::class)
class EditorTest {
    private val app = RuntimeEnvironment.getApplication()
    private val controller = launchMain()
    private val repo = AppComponent.get(app).dataRepository
    private val settings = AppComponent.get(app).syncRepository as SettingsStore
    /**
     * This is a var because recreation replaces the fragment. The view helpers below always read
     * through the current one.
     */
    private var editor = controller.get().editor()

    private fun <T : android.view.View> view(id: Int): T = editor.requireView().findViewById(id)
    private val input get() = view<InputView>(R.id.composeText)
    private val undo get() = view<Button>(R.id.composeUndo)
    private val redo get() = view<Button>(R.id.composeRedo)

    /**
     * This reads the content of the first stored document, blocking on the repository's flow for
     * one emission.
     */
    private fun savedContent() = runBlocking { repo.observeDocs().first() }.first().content

    /** Opens the overflow popup and picks an item of it. */
    private fun popup(item: Int) {
        view<Button>(R.id.composeMenu).performClick()
        idleMain()
        val menu = editorSession().popupMenu.menu
        // performIdentifierAction returns false if the item isn't in the menu, which fails the
        // test.
        assertTrue(menu.performIdentifierAction(item, 0))
        idleMain()
    }

    private fun editorSession(): AdSession {
        // The popup's anchor listener holds the view controller.
        val field = ToolbarClickListener::class.java.getDeclaredField("owner").apply { isAccessible = true }
        val listener = shadowOf(view<Button>(R.id.composeMenu)).onClickListener
        return field.get(listener) as AdSession
    }

    @Test
    fun typingIsSavedWithItsHistoryAndShownAgainAfterRecreate() {
        input.setText("Hello")
        idleMain()
        // Typing becomes the newest history entry at once, before the save shows up in storage.
        assertEquals("Hello", (editor.sessionState.historyState.value as DocHistory).docs[0].text)
        waitFor { savedContent() == "Hello" }
        controller.recreate()
        editor = controller.get().editor()
        waitFor { input.text.toString() == "Hello" }
    }

    @Test
    fun undoAndRedoButtonsStepThroughTheHistoryAndRepeatWhenHeld() {
        assertFalse(undo.isEnabled)
        input.setText("one")
        // The pause exceeds the one-second merge window, so the second text becomes a separate
        // undo step.
        Thread.sleep(1100)
        input.setText("one two")
        idleMain()
        assertTrue(undo.isEnabled)
        assertFalse(redo.isEnabled)
        undo.performClick()
        idleMain()
        assertEquals("one", input.text.toString())
        assertTrue(redo.isEnabled)
        redo.performClick()
        idleMain()
        assertEquals("one two", input.text.toString())
        // Held, undo repeats until there is no older step.
        undo.isPressed = true
        undo.performLongClick()
        // Two seconds of looper time let the held button repeat until the empty first step is
        // reached and undo turns off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("", input.text.toString())
        assertFalse(undo.isEnabled)
    }

    @Test
    fun toolbarShowsTheTitleAndThePlaceAmongTheDocuments() {
        input.setText("Shopping\nmilk")
        val toolbar = view<MaterialToolbar>(R.id.composeToolbar)
        waitFor { toolbar.title?.toString() == "Shopping" }
        // The title is the text's first line. The subtitle gives the position among the documents,
        // here the only one.
        assertEquals("1 of 1", toolbar.subtitle.toString())
    }

    @Test
    fun infoActionOpensTheDocumentInfo() {
        input.setText("Hello big world")
        waitFor { savedContent() == "Hello big world" }
        popup(R.id.composeInfo)
        waitFor { editor.childFragmentManager.fragments.any { it is DocInfoDialog } }
        val info = (editor.childFragmentManager.fragments.single { it is DocInfoDialog } as DocInfoDialog).docInfo
        // Hello big world has 15 characters, 3 words and 15 UTF-8 bytes. The creation time is
        // taken from the dialog's own value.
        assertEquals(DocInfo(15, 3, 15, info.createdMs), info)
    }

    @Test
    fun textSizeFollowsTheSettingAndAPinchStepsIt() {
        settings.textSizeSetting.value = 20
        idleMain()
        // textSize is in pixels, so dividing by scaledDensity gives back the setting's sp value.
        assertEquals(20f, input.textSize / app.resources.displayMetrics.scaledDensity, 0.01f)
        val zoom = view<ru.dravalia.writebyvoice.helper.ZoomLayout>(R.id.composeZoom).onZoomListener!!
        // Two In steps inside one Start..End gesture raise 20 to 22 and show a toast with the new
        // size.
        listOf(ZoomEvent.Start, ZoomEvent.In, ZoomEvent.In, ZoomEvent.End).forEach { zoom.invoke(it) }
        idleMain()
        assertEquals(22, settings.textSizeSetting.value)
        assertEquals(22f, input.textSize / app.resources.displayMetrics.scaledDensity, 0.01f)
        assertEquals(app.getString(R.string.compose_text_size, 22), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun inputLinesAndFabSizeFollowTheirSettings() {
        settings.inputLinesSetting.value = false
        settings.fabSizeSetting.value = FabSize.L
        idleMain()
        // showInputLines is private in InputView, so reflection reads it.
        val lines = InputView::class.java.getDeclaredField("showInputLines").apply { isAccessible = true }
        assertFalse(lines.getBoolean(input))
        // FabSize.L is expected as a 96 dp custom size, converted to pixels with the display
        // density.
        assertEquals((96 * app.resources.displayMetrics.density).toInt(), view<FloatingActionButton>(R.id.composeFab).customSize)
    }

    @Test
    fun popupCopiesAndSharesTheText() {
        input.setText("Share me")
        idleMain()
        popup(R.id.composeCopy)
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals("Share me", clipboard.primaryClip!!.getItemAt(0).text.toString())
        popup(R.id.composeShare)
        // After the copy, the clipboard holds text, so paste is enabled.
        assertTrue(editorSession().pasteItem.isEnabled)
        val chooser = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Share me", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun navigationButtonOpensTheDrawer() {
        val toolbar = view<MaterialToolbar>(R.id.composeToolbar)
        // The toolbar's navigation icon is taken as its only ImageButton child.
        val button = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageButton }
        // The drawer layout is the root view of the editor's parent fragment.
        val drawer = editor.requireParentFragment().requireView() as DrawerLayout
        button.performClick()
        // The drawer slides open as it is drawn; computeScroll is the drawing's step of it.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            drawer.computeScroll()
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
    }
}
