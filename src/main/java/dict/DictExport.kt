package dict

import app.rec.RecordCondition
import kotlinx.serialization.Serializable

/**
 * The dictionary inside a backup: DocsFormatV2's "dict" string holds this as JSON,
 * {"entries":[{"id","text","trans","lang"}]} (ParseDocsContinuation reads it back into DictRecords).
 */
@Serializable
class DictExport(val entries: List<DictEntry>)

/** One dictionary record of a backup: its id, the recognized text, its replacement and its conditions. */
@Serializable
class DictEntry(val id: String, val text: String, val trans: String, val lang: Set<RecordCondition>)
