package app.sync

import app.data.docs.AddDocParams
import app.data.docs.Doc
import app.dict.DictController
import app.nav.PremiumViewModel
import app.nav.TransferMode
import app.rec.DictRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlin.coroutines.Continuation

/**
 * The backup dialog's OK (loadDictionary), run in the documents model's scope:
 * - [TransferMode.Export]: the checked [docs] and [dict] records made into the backup text in the
 *   DocsFormatV2 form ({"docs":[{"title","content"}],"dict":"<{"entries":[{id,text,trans,lang}]}>"},
 *   the dictionary as the JSON string ParseDocsContinuation reads back as DictExport) and sent on
 *   the navigation host's exportEvents (ExportDocumentCoroutine saves or shares it);
 * - [TransferMode.Import]: the checked docs added after the existing ones, in their order
 *   (DocRepository.addDocs, which applies the free document limit), and the dictionary records
 *   saved (DictController).
 */
class DictSyncCoroutine(
    val mode: TransferMode,
    val manager: PremiumViewModel,
    val docs: List<*>,
    val dict: List<*>,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val app = manager.delegate
        val docs = docs.filterIsInstance<Doc>()
        val records = dict.filterIsInstance<DictRecord>()
        when (mode) {
            TransferMode.Export -> app.navigationHost().exportEvents.emit(backupText(docs, records))
            TransferMode.Import -> {
                if (docs.isNotEmpty()) {
                    app.dataRepository.addDocs(ArrayList(docs.map { AddDocParams(it.title, it.content) }))
                }
                val state = app.audioSessionState
                if (records.isNotEmpty() && state != null) {
                    val controller = DictController(state)
                    records.forEach { controller.save(it) }
                }
            }
        }
    }

    companion object {
        /** The DocsFormatV2 text of [docs] and [records]. */
        @JvmStatic
        fun backupText(docs: List<Doc>, records: List<DictRecord>): String {
            val entries = buildJsonObject {
                put("entries", buildJsonArray {
                    records.forEach { record ->
                        add(buildJsonObject {
                            put("id", record.id)
                            put("text", record.target)
                            put("trans", record.replacement)
                            put("lang", JsonArray(record.conditions.map { JsonPrimitive(it.toString()) }))
                        })
                    }
                })
            }
            return buildJsonObject {
                put("docs", buildJsonArray {
                    docs.forEach { doc ->
                        add(buildJsonObject {
                            put("title", doc.title)
                            put("content", doc.content)
                        })
                    }
                })
                put("dict", entries.toString())
            }.toString()
        }
    }
}
