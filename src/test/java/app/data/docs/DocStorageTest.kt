/*
 * Checks the document repository reached through the application's component: a first start yields
 * one empty document with id 1 that is active, and adding documents stops at ten. Both tests block
 * with runBlocking and take the first emission of the observed list, so they read the stored state
 * at that moment.
 */
package app.data.docs

import app.billing.StepFailed
import app.billing.StepProceed
import app.di.AppComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The documents' storage as the application builds it (App -> AppComponent -> DocRepository). */
@RunWith(RobolectricTestRunner::class)
class DocStorageTest {
    /**
     * The second test relies on starting with only the first-start document, so the count it
     * reaches is exactly ten.
     */
    private val repository = AppComponent.get(RuntimeEnvironment.getApplication()).dataRepository

    @Test
    fun firstStartHasTheBlankFirstDocumentActive() = runBlocking {
        val docs = repository.observeDocs().first()
        assertEquals(listOf(1L), docs.map { it.id })
        assertEquals("", docs.single().content)
        assertEquals(1L, repository.activeDocId.flow.value)
    }

    @Test
    fun theFreeLimitRefusesTheEleventhDocumentAndInsertsNothing() = runBlocking {
        // Nine documents (ids 2..10) plus the first-start one make ten, so the single add that
        // follows is the eleventh.
        val nine = ArrayList((2..10).map { AddDocParams("doc $it", "") })
        assertTrue(repository.addDocs(nine) is StepProceed)
        assertTrue(repository.addDoc(AddDocParams("doc 11", "")) is StepFailed)
        val docs = repository.observeDocs().first()
        assertEquals(10, docs.size)
        // Batches keep their order after the existing documents.
        assertEquals("doc 2", docs[1].title)
        assertEquals("doc 10", docs.last().title)
    }
}
