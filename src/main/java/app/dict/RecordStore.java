/*
 * Edits the list of DictRecord entries held in the session state's dictRecordsPref. Each edit
 * reads the current list, builds a new list without touching the old one, and stores it with
 * compareAndSet. If another writer got in first, the edit retries from a fresh read. Removal also
 * posts an undo event on undoEvents, and the constructor requires the helper to be an
 * AudioSessionState because it casts it.
 */
package app.dict;

import kotlinx.coroutines.channels.Channel;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.IndexingIterable;
import kotlinx.coroutines.channels.ChannelKt;
import kotlin.collections.MapsKt;
import kotlin.collections.IndexingIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import app.rec.AudioSessionState;
import app.rec.CoroutineScopeLike;
import app.rec.DictRecord;
import app.ui.DelegatingMutableState;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RecordStore {
    public final CoroutineScopeLike helper;
    public final DelegatingMutableState state;
    /**
     * Capacity 0 with BufferOverflow.SUSPEND makes this a rendezvous channel that buffers nothing.
     */
    public final Channel undoEvents;

    public RecordStore(CoroutineScopeLike recHelper) {
        Intrinsics.checkNotNullParameter(recHelper, "recHelper");
        this.helper = recHelper;
        this.state = ((AudioSessionState) recHelper).dictRecordsPref;
        this.undoEvents = ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
    }

    public final void insertRecord(DictRecord dictRecord, int i) {
        DelegatingMutableState records = this.state;
        Object value;
        List<DictRecord> list;
        ArrayList<DictRecord> arrayList;
        // retried until the compare-and-set of the new list succeeds
        do {
            value = records.getValue();
            list = (List) value;
            arrayList = (ArrayList<DictRecord>) CollectionsKt.toMutableList((Collection) list);
            // The index is clamped to 0..size. Example: -1 inserts at the front, and 99 on a
            // 3-item list appends at index 3.
            arrayList.add(RangesKt.coerceIn(i, new IntRange(0, list.size())), dictRecord);
        } while (!records.compareAndSet(value, arrayList));
    }

    public final void removeRecord(String recordId) {
        Intrinsics.checkNotNullParameter(recordId, "recordId");
        DelegatingMutableState records = this.state;
        Object value;
        List<DictRecord> list;
        ArrayList<DictRecord> arrayList;
        do {
            value = records.getValue();
            list = (List<DictRecord>) value;

            // The undo event is built from the list as it was before removal, together with this
            // store and the id.
            RecordUndo matchesIdOrThrows =
                    new RecordUndo(list, this, recordId);

            RecordUndoKt.postUndo(this.undoEvents, matchesIdOrThrows);

            arrayList = new ArrayList<>();
            // Every record with that id is dropped. An unknown id yields an equal copy of the
            // list, which is still stored.
            for (DictRecord result : list) {
                if (!Intrinsics.areEqual(result.id, recordId)) {
                    arrayList.add(result);
                }
            }
        } while (!records.compareAndSet(value, arrayList));
    }

    public final void reorderRecords(ArrayList<String> arrayList) {
        IndexingIterable indexed = new IndexingIterable(arrayList::iterator);
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(indexed, 10));
        // mapCapacity sizes the map for the number of ids, with a floor of 16.
        Map positions = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        // maps each id to its position in the given order
        Iterator iterator = indexed.iterator();
        while (true) {
            IndexingIterator indexingIterator = (IndexingIterator) iterator;
            if (!indexingIterator.hasNext()) {
                break;
            }
            IndexedValue entry = (IndexedValue) indexingIterator.next();
            int i = entry.getIndex();
            // A duplicate id keeps its later index, because put overwrites the earlier one.
            positions.put((String) entry.getValue(), Integer.valueOf(i));
        }
        DelegatingMutableState records = this.state;
        Object value;
        List<DictRecord> list;
        List sortedWith;
        do {
            value = records.getValue();
            list = (List) value;

            RecordOrder compareByViewOrder =
                    new RecordOrder(positions);

            // sortedWith returns a new, stably sorted list, so records that RecordOrder ranks
            // equal keep their relative order.
            sortedWith = CollectionsKt.sortedWith((Iterable) list, compareByViewOrder);
        } while (!records.compareAndSet(value, sortedWith));
    }

    public final void replaceRecord(DictRecord dictRecord) {
        DelegatingMutableState records = this.state;
        Object value;
        List<DictRecord> list;
        ArrayList<DictRecord> arrayList;
        do {
            value = records.getValue();
            list = (List<DictRecord>) value;

            arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) list, 10));
            Iterator<DictRecord> it = list.iterator();
            while (it.hasNext()) {
                DictRecord next = it.next();
                // Every record sharing the id is replaced. If none matches, a list with the same
                // content is stored.
                if (Intrinsics.areEqual(next.id, dictRecord.id)) {
                    next = dictRecord;
                }
                arrayList.add(next);
            }
        } while (!records.compareAndSet(value, arrayList));
    }
}
