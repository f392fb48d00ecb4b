package work

import app.data.docs.Doc
import app.nav.TransferMode
import app.rec.DictRecord
import app.sync.DocsFormatV1
import app.sync.DocsFormatV2
import app.sync.ServiceClient
import dict.DictExport
import events.EventChannels
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlin.coroutines.Continuation

/**
 * Reads an imported backup's [text] (the import workflow's result, on Dispatchers.IO) as
 * DocsFormatV2, else as DocsFormatV1, and posts its docs and dictionary records for the selection
 * dialog on [events]' importEvents; a text of neither form posts the V1 error on errorEvents.
 * The docs get ids counting down from Long.MAX_VALUE (the dialog tells them apart by id); V1's
 * bare texts have empty titles and no dictionary, and a V2 dictionary that does not decode is
 * empty. This is the source form of app.sync.ParseDocsContinuation (its compiled frame, which
 * stays out of the build).
 */
class ImportTextCoroutine(
    val text: String,
    val events: EventChannels,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val read = runCatching { Json.decodeFromString(DocsFormatV2.Companion.serializer() as KSerializer<ServiceClient>, text) }
            .recoverCatching { Json.decodeFromString(DocsFormatV1.Companion.serializer() as KSerializer<ServiceClient>, text) }
        when (val format = read.getOrNull()) {
            is DocsFormatV1 -> {
                val docs = (format.docs as List<String>).mapIndexed { i, it -> Doc(Long.MAX_VALUE - i, "", it, 0L) }
                events.importEvents.tryEmit(Triple(docs, emptyList(), TransferMode.Import))
            }
            is DocsFormatV2 -> {
                val docs = (format.docs as List<app.sync.Doc>).mapIndexed { i, it -> Doc(Long.MAX_VALUE - i, it.title, it.content, 0L) }
                val dict = runCatching {
                    Json.decodeFromString(DictExport.serializer(), format.dict).entries.map { DictRecord(it.text, it.trans, it.lang, true, it.id) }
                }.getOrDefault(emptyList())
                events.importEvents.tryEmit(Triple(docs, dict, TransferMode.Import))
            }
        }
        read.exceptionOrNull()?.let { events.errorEvents.tryEmit(it) }
    }
}
