/*
 * Tests the rules inside ReaderViewModel, mostly without a screen. Each model is built over a
 * hand-made DocHistory and a lifecycle registry the test drives, sharing a coroutine scope that is
 * cancelled after each test. History merging, trimming, parcelling, undo/redo bounds and the save
 * on pause are read back from historyState. Zoom clamping goes through the launched editor's zoom
 * listener, and the info counts run DocInfoComputer on the default dispatcher.
 */
package app.lifecycle

import android.os.Looper
import android.os.Parcel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.data.docs.Doc
import app.data.docs.HistoryRecord
import app.data.docs.SettingsStore
import app.di.AppComponent
import app.sync.ZoomEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.dravalia.writebyvoice.R
import ru.dravalia.writebyvoice.helper.ZoomLayout
import ru.dravalia.writebyvoice.launchMain
import ru.dravalia.writebyvoice.idleMain
import ru.dravalia.writebyvoice.documents
import ru.dravalia.writebyvoice.editor

/** The rules under the editor's jobs: the edit history, its bounds, zoom clamping, the info counts. */
@RunWith(RobolectricTestRunner::class)
class EditorRulesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val component = AppComponent.get(app)
    private val settings = component.syncRepository as SettingsStore
    private val scope = CoroutineScope(Job())
    /**
     * createUnsafe skips the main-thread check, so the tests can move the state from any thread.
     * The owner throws if asked for its lifecycle, so the registry must not need it.
     */
    private val lifecycle = LifecycleRegistry.createUnsafe(object : LifecycleOwner {
        override val lifecycle: Lifecycle get() = throw UnsupportedOperationException()
    })

    @After
    fun end() = scope.cancel()

    private fun model(vararg records: HistoryRecord, position: Int = 0): ReaderViewModel {
        // Records run newest first. The size passed in is their total text length, for example 5 ×
        // 200 001 in the trim test.
        val history = DocHistory(arrayListOf(*records), position, false, records.sumOf { it.text.length.toLong() })
        return ReaderViewModel(1L, scope, lifecycle, component.dataRepository, settings, component.tts, ComposeSavedState(history))
    }

    private val ReaderViewModel.history get() = historyState.value as DocHistory
    private val now get() = System.currentTimeMillis()

    @Test
    fun addEditMergesEditsUnderASecondApartAndStepsOtherwise() {
        val merged = model(HistoryRecord("a", 1, 1, now))
        // An edit less than a second after the last record replaces that record's text instead of
        // adding a step.
        merged.addEdit(1, 2, "ab")
        assertEquals(listOf("ab"), merged.history.docs.map { it.text })

        val stepped = model(HistoryRecord("a", 1, 1, now - 2000))
        stepped.addEdit(1, 2, "ab")
        assertEquals(listOf("ab", "a"), stepped.history.docs.map { it.text })
        // The older record keeps where the cursor was when the edit began.
        assertEquals(1, stepped.history.docs[1].endSel)
    }

    @Test
    fun theParcelledStateKeepsEachRecordsCreationTime() {
        // One record carries a creation time and one carries null, so both forms go through the
        // parcel.
        val saved = model(HistoryRecord("a", 1, 1, now), HistoryRecord("", 0, 0, null)).saveState() as ComposeSavedState
        val parcel = Parcel.obtain()
        parcel.writeParcelable(saved, 0)
        parcel.setDataPosition(0)
        assertEquals(saved.history.docs, parcel.readParcelable<ComposeSavedState>(javaClass.classLoader)!!.history.docs)
    }

    @Test
    fun anEditAfterAnUndoKeepsTheUndoneTextAsAStep() {
        val model = model(HistoryRecord("ab", 2, 2, now - 2000), HistoryRecord("a", 1, 1, now - 4000), position = 1)
        model.addEdit(1, 2, "ac")
        // From position 1, which shows a, the edit ac goes on top while the undone ab and the a
        // below it stay as steps, and the position returns to 0.
        assertEquals(listOf("ac", "a", "ab", "a"), model.history.docs.map { it.text })
        assertEquals(0, model.history.position)
    }

    @Test
    fun addEditTrimsAHistoryOverItsBudgetToTheHistorySize() {
        settings.savedHistorySizeSetting.value = 3
        val big = "x".repeat(200_000)
        val model = model(*(1..5).map { HistoryRecord(big + it, 0, 0, now - 10_000L * it) }.toTypedArray())
        model.addEdit(0, 0, big + "new")
        // Five records of about 200 000 characters exceed the budget, so the history is cut to the
        // size of 3: the new text and the two newest old ones.
        assertEquals(listOf(big + "new", big + 1, big + 2), model.history.docs.map { it.text })
        // The total is 200 003 + 200 001 + 200 001 = 3 × 200 000 + 5.
        assertEquals(3L * big.length + 5, model.history.sizeBytes)
    }

    @Test
    fun theSavedHistoryKeepsTheNewestStepsUpToTheHistorySize() {
        settings.savedHistorySizeSetting.value = 2
        // The lifecycle is RESUMED before the model is built, so the later drop to STARTED is a
        // pause the model sees.
        lifecycle.currentState = Lifecycle.State.RESUMED
        model(HistoryRecord("abc", 3, 3, null), HistoryRecord("ab", 2, 2, null), HistoryRecord("a", 1, 1, null), HistoryRecord("", 0, 0, null))
        // The condition defaults to false and 200 ms is under the timeout limit, so this is a
        // plain 200 ms pause with the looper idled.
        waitFor(200)
        // The screen's pause saves the text and its history.
        lifecycle.currentState = Lifecycle.State.STARTED
        val dao = component.dataRepository.getDatabase().docDao()
        waitFor { runBlocking { dao.observeDocWithHistory(1L).first() }!!.doc.content == "abc" }
        val reopened = ReaderViewModel(1L, scope, lifecycle, component.dataRepository, settings, component.tts, null)
        waitFor { reopened.historyState.value != null }
        // With a history size of 2, the reopened model gets the current text abc and two older
        // steps, and the empty oldest record is dropped.
        assertEquals(listOf("abc", "ab", "a"), reopened.history.docs.map { it.text })
    }

    /**
     * This polls every 20 ms and idles the main looper each time. A timeout throws only for the
     * default 10-second limit; shorter waits simply return, which is how waitFor(200) works as a
     * pause.
     */
    private fun waitFor(millis: Long = 10_000, condition: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        while (!condition()) {
            if (System.currentTimeMillis() > end) {
                check(millis < 10_000) { "timed out" }
                return
            }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun undoAndRedoStopAtTheEndsOfTheHistory() {
        val model = model(HistoryRecord("ab", 2, 2, null), HistoryRecord("a", 1, 1, null))
        val start = model.historyState.value
        model.redo()
        assertSame(start, model.historyState.value)
        model.undo()
        model.undo()
        // The second undo, at the oldest record, changes nothing and leaves position 1.
        assertEquals(1, model.history.position)
        model.redo()
        model.redo()
        assertEquals(0, model.history.position)
    }

    @Test
    fun aPinchKeepsTheTextSizeWithinItsBounds() {
        val activity = launchMain().get()
        idleMain()
        val editor = activity.documents().editor()
        val zoom = editor.requireView().findViewById<ZoomLayout>(R.id.composeZoom).onZoomListener!!
        val max = app.resources.getInteger(R.integer.text_size_max)
        val min = app.resources.getInteger(R.integer.text_size_min)
        // Starting at the bound, a zoom step past it leaves the setting unchanged.
        settings.textSizeSetting.value = max
        zoom.invoke(ZoomEvent.In)
        assertEquals(max, settings.textSizeSetting.value)
        settings.textSizeSetting.value = min
        zoom.invoke(ZoomEvent.Out)
        assertEquals(min, settings.textSizeSetting.value)
    }

    private fun info(text: String) = runBlocking {
        // DocInfoComputer is run as a suspend block on the default dispatcher. The doc's 5 comes
        // back as the last field of DocInfo.
        withContext(Dispatchers.Default, DocInfoComputer(Doc(1L, "", text, 5L), null) as suspend CoroutineScope.() -> DocInfo)
    }

    @Test
    fun infoCountsCharactersWordsAndUtf8Bytes() {
        // ö takes two UTF-8 bytes, so 16 characters give 17 bytes. 42 counts as a word, while a
        // lone dash does not.
        assertEquals(DocInfo(16, 3, 17, 5L), info("Hello, wörld 42!"))
        assertEquals(DocInfo(3, 0, 3, 5L), info(" - "))
    }
}
