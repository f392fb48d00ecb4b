/*
 * Checks the backup text: backupText writes docs and the dictionary as JSON, and an import of that
 * text or of the older form posts what it read. The import helper starts collectors on the two
 * event channels with the Unconfined dispatcher before running ImportTextCoroutine, so each
 * emission is caught at once. It then cancels them so runBlocking can return.
 */
package app.sync

import app.data.docs.Doc as DocItem
import app.nav.TransferMode
import app.rec.DictRecord
import app.rec.RecordCondition
import events.EventChannels
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import work.ImportTextCoroutine

/** The backup text: DocsFormatV2 as an export writes it, and both forms as an import reads them. */
class BackupFormatsTest {
    /** What an import of [text] posts: the selection, or the error. */
    private fun import(text: String): Pair<Triple<List<Any>, List<Any>, TransferMode>?, Throwable?> {
        val events = EventChannels()
        var selection: Triple<List<Any>, List<Any>, TransferMode>? = null
        var error: Throwable? = null
        runBlocking {
            // Collectors start first, so nothing posted by the import is missed.
            val jobs = listOf(
                launch(Dispatchers.Unconfined) { events.importEvents.collect { selection = it } },
                launch(Dispatchers.Unconfined) { events.errorEvents.collect { error = it } },
            )
            ImportTextCoroutine(text, events, null).invoke(this)
            // Without cancelling, the collectors never finish and runBlocking would not return.
            jobs.forEach { it.cancel() }
        }
        return selection to error
    }

    @Test
    fun v2RoundTripKeepsTheDocsInOrderAndTheDictionary() {
        val record = DictRecord("teh", "the", setOf(RecordCondition.Whole), true, "r1")
        val text = DictSyncCoroutine.backupText(listOf(DocItem(7, "A", "one", 1), DocItem(3, "", "two \"2\"", 2)), listOf(record))
        // Docs carry only title and content, with inner quotes escaped, and the dictionary is
        // stored as a JSON string inside the object.
        assertTrue(text, text.startsWith("{\"docs\":[{\"title\":\"A\",\"content\":\"one\"},{\"title\":\"\",\"content\":\"two \\\"2\\\"\"}],\"dict\":\"{"))
        val (docs, dict, mode) = import(text).first!!
        // Imported docs get ids counting down from Long.MAX_VALUE in list order, and the last
        // field comes back as 0 whatever was written.
        assertEquals(listOf(DocItem(Long.MAX_VALUE, "A", "one", 0), DocItem(Long.MAX_VALUE - 1, "", "two \"2\"", 0)), docs)
        val back = dict.single() as DictRecord
        assertEquals(listOf("r1", "teh", "the", setOf(RecordCondition.Whole)), listOf(back.id, back.target, back.replacement, back.conditions))
        assertEquals(TransferMode.Import, mode)
    }

    @Test
    fun v1IsReadAsUntitledDocsWithoutADictionary() {
        // The older form is an array of plain strings, each read as a doc with an empty title.
        val (docs, dict, _) = import("{\"docs\":[\"first\",\"second\"]}").first!!
        assertEquals(listOf(DocItem(Long.MAX_VALUE, "", "first", 0), DocItem(Long.MAX_VALUE - 1, "", "second", 0)), docs)
        assertEquals(emptyList<Any>(), dict)
    }

    @Test
    fun aV2DictionaryThatDoesNotDecodeIsEmptyAndTextOfNeitherFormIsAnError() {
        // A dictionary string that does not decode gives an empty dictionary, not an error.
        assertEquals(emptyList<Any>(), import("{\"docs\":[{\"title\":\"t\",\"content\":\"c\"}],\"dict\":\"[1]\"}").first!!.second)
        val (selection, error) = import("{\"documents\":[]}")
        assertNull(selection)
        // Text of neither form posts a SerializationException and no selection.
        assertTrue(error is kotlinx.serialization.SerializationException)
    }
}
