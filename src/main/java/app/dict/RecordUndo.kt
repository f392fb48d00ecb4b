package app.dict

import app.rec.DictRecord
import kotlinx.coroutines.channels.SendChannel

/**
 * The undo of RecordStore.removeRecord: puts the record of [id] back at the index it had in
 * [list], the records as they were before the removal. Does nothing when [list] has no such record.
 */
class RecordUndo(
    private val list: List<DictRecord>,
    private val store: RecordStore,
    private val id: String,
) : () -> Unit {
    override fun invoke() {
        val index = list.indexOfFirst { it.id == id }
        if (index >= 0) store.insertRecord(list[index], index)
    }
}

/** Posts [undo] to the store's undo channel; it is dropped when no screen waits for it. */
fun postUndo(channel: SendChannel<Any?>, undo: () -> Unit) {
    channel.trySend(undo)
}

/** Orders records by the position [positions] gives their ids; an id missing from it sorts first. */
class RecordOrder(private val positions: Map<*, *>) : Comparator<DictRecord> {
    override fun compare(a: DictRecord, b: DictRecord): Int =
        compareValues(positions[a.id] as Int?, positions[b.id] as Int?)
}
