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
import app.nav.DocumentsFragment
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.dravalia.writebyvoice.MainActivity
import ru.dravalia.writebyvoice.R
import ru.dravalia.writebyvoice.compose.InputView

/** The editor's jobs on the first screen, as MainActivity shows it. */
@RunWith(RobolectricTestRunner::class)
class EditorTest {
    private val app = RuntimeEnvironment.getApplication()
    private val controller = Robolectric.buildActivity(
        MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName),
    ).setup()
    private val repo = AppComponent.get(app).dataRepository
    private val settings = AppComponent.get(app).syncRepository as SettingsStore
    private lateinit var editor: EditorFragment

    init {
        openEditor()
    }

    private fun openEditor() {
        idle()
        val documents = controller.get().supportFragmentManager.findFragmentById(R.id.fragment_container) as DocumentsFragment
        editor = documents.childFragmentManager.findFragmentById(R.id.edit_panel) as EditorFragment
        waitFor { editor.sessionState.historyState.value != null }
    }

    private fun <T : android.view.View> view(id: Int): T = editor.requireView().findViewById(id)
    private val input get() = view<InputView>(R.id.composeText)
    private val undo get() = view<Button>(R.id.composeUndo)
    private val redo get() = view<Button>(R.id.composeRedo)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun savedContent() = runBlocking { repo.observeDocs().first() }.first().content

    /** Opens the overflow popup and picks an item of it. */
    private fun popup(item: Int) {
        view<Button>(R.id.composeMenu).performClick()
        idle()
        val menu = editorSession().popupMenu.menu
        assertTrue(menu.performIdentifierAction(item, 0))
        idle()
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
        idle()
        assertEquals("Hello", (editor.sessionState.historyState.value as DocHistory).docs[0].text)
        waitFor { savedContent() == "Hello" }
        controller.recreate()
        openEditor()
        waitFor { input.text.toString() == "Hello" }
    }

    @Test
    fun undoAndRedoButtonsStepThroughTheHistoryAndRepeatWhenHeld() {
        assertFalse(undo.isEnabled)
        input.setText("one")
        Thread.sleep(1100)
        input.setText("one two")
        idle()
        assertTrue(undo.isEnabled)
        assertFalse(redo.isEnabled)
        undo.performClick()
        idle()
        assertEquals("one", input.text.toString())
        assertTrue(redo.isEnabled)
        redo.performClick()
        idle()
        assertEquals("one two", input.text.toString())
        // Held, undo repeats until there is no older step.
        undo.isPressed = true
        undo.performLongClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("", input.text.toString())
        assertFalse(undo.isEnabled)
    }

    @Test
    fun toolbarShowsTheTitleAndThePlaceAmongTheDocuments() {
        input.setText("Shopping\nmilk")
        val toolbar = view<MaterialToolbar>(R.id.composeToolbar)
        waitFor { toolbar.title?.toString() == "Shopping" }
        assertEquals("1 of 1", toolbar.subtitle.toString())
    }

    @Test
    fun infoActionOpensTheDocumentInfo() {
        input.setText("Hello big world")
        waitFor { savedContent() == "Hello big world" }
        popup(R.id.composeInfo)
        waitFor { editor.childFragmentManager.fragments.any { it is DocInfoDialog } }
        val info = (editor.childFragmentManager.fragments.single { it is DocInfoDialog } as DocInfoDialog).docInfo
        assertEquals(DocInfo(15, 3, 15, info.createdMs), info)
    }

    @Test
    fun textSizeFollowsTheSettingAndAPinchStepsIt() {
        settings.textSizeSetting.value = 20
        idle()
        assertEquals(20f, input.textSize / app.resources.displayMetrics.scaledDensity, 0.01f)
        val zoom = view<ru.dravalia.writebyvoice.helper.ZoomLayout>(R.id.composeZoom).onZoomListener!!
        listOf(ZoomEvent.Start, ZoomEvent.In, ZoomEvent.In, ZoomEvent.End).forEach { zoom.invoke(it) }
        idle()
        assertEquals(22, settings.textSizeSetting.value)
        assertEquals(22f, input.textSize / app.resources.displayMetrics.scaledDensity, 0.01f)
        assertEquals(app.getString(R.string.compose_text_size, 22), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun inputLinesAndFabSizeFollowTheirSettings() {
        settings.inputLinesSetting.value = false
        settings.fabSizeSetting.value = FabSize.L
        idle()
        val lines = InputView::class.java.getDeclaredField("showInputLines").apply { isAccessible = true }
        assertFalse(lines.getBoolean(input))
        assertEquals((96 * app.resources.displayMetrics.density).toInt(), view<FloatingActionButton>(R.id.composeFab).customSize)
    }

    @Test
    fun popupCopiesAndSharesTheText() {
        input.setText("Share me")
        idle()
        popup(R.id.composeCopy)
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals("Share me", clipboard.primaryClip!!.getItemAt(0).text.toString())
        popup(R.id.composeShare)
        assertTrue(editorSession().pasteItem.isEnabled)
        val chooser = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Share me", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun navigationButtonOpensTheDrawer() {
        val toolbar = view<MaterialToolbar>(R.id.composeToolbar)
        val button = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageButton }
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
