package app.lifecycle

import android.os.Looper
import java.time.Duration
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import app.di.AppComponent
import app.nav.DocumentsFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.dravalia.writebyvoice.MainActivity
import ru.dravalia.writebyvoice.R
import ui.bindings.MainLayoutBinding

/** The editor's jobs on the first screen, as MainActivity shows it. */
@RunWith(RobolectricTestRunner::class)
class EditorTest {
    private val app = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(
        MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName),
    ).setup().get()
    private val editor: EditorFragment
    private val input get() = editor.requireView().findViewById<ru.dravalia.writebyvoice.compose.InputView>(R.id.composeText)

    init {
        idle()
        val documents = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as DocumentsFragment
        editor = documents.childFragmentManager.findFragmentById(R.id.edit_panel) as EditorFragment
        waitFor { editor.sessionState.historyState.value != null }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun history() = editor.sessionState.historyState.value as DocHistory

    @Test
    fun typingIsSavedWithItsHistory() {
        input.setText("Hello")
        idle()
        assertEquals("Hello", history().docs[0].text)
        val repo = AppComponent.get(app).dataRepository
        waitFor { runBlocking { repo.observeDocs().first() }.first().content == "Hello" }
    }
}
