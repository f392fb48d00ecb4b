package app.sync

import app.data.docs.AddDocParams
import app.data.docs.Doc as DocItem
import app.nav.PremiumViewModel
import app.nav.TransferMode
import app.rec.DictRecord
import app.rec.RecordCondition
import dict.DictEntry
import dict.DictExport
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlin.coroutines.Continuation

/**
 * The backup dialog's OK (loadDictionary), run in the documents model's scope:
 * - [TransferMode.Export]: the checked [docs] and [dict] records made into the backup text in the
 *   DocsFormatV2 form ({"docs":[{"title","content"}],"dict":"<{"entries":[{id,text,trans,lang}]}>"},
 *   the dictionary as the JSON string ParseDocsContinuation reads back as DictExport) and sent on
 *   the navigation host's exportEvents (ExportDocumentCoroutine saves or shares it);
 * - [TransferMode.Import]: the checked docs added after the existing ones, in their order
 *   (DocRepository.addDocs, which applies the free document limit), and the dictionary records
 *   saved (BackupDictionary).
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
        val docs = docs.filterIsInstance<DocItem>()
        val records = dict.filterIsInstance<DictRecord>()
        when (mode) {
            TransferMode.Export -> app.navigationHost().exportEvents.emit(backupText(docs, records))
            TransferMode.Import -> {
                if (docs.isNotEmpty()) {
                    app.dataRepository.addDocs(ArrayList(docs.map { AddDocParams(it.title, it.content) }))
                }
                BackupDictionary.add(app, records)
            }
        }
    }

    companion object {
        /** The DocsFormatV2 text of [docs] and [records]. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun backupText(docs: List<DocItem>, records: List<DictRecord>): String {
            val dict = DictExport(records.map { DictEntry(it.id, it.target, it.replacement, it.conditions as Set<RecordCondition>) })
            val format = DocsFormatV2(Json.encodeToString(DictExport.serializer(), dict), ArrayList(docs.map { Doc(it.title, it.content) }))
            return Json.encodeToString(DocsFormatV2.Companion.serializer() as KSerializer<DocsFormatV2>, format)
        }
    }
}
