package app.dict;

import app.appset.ComponentHolder;
import app.collections.CollectionUtils;
import app.collections.IndexedItem;
import app.collections.IndexingIterable;
import app.collections.ListUtils;
import app.collections.MapUtils;
import app.core.IndexingIterator;
import app.lambdas.IteratorSupplier;
import app.ranges.IntSpan;
import app.rec.AudioSessionState;
import app.rec.CoroutineScopeLike;
import app.rec.DictRecord;
import app.ui.DelegatingMutableState;
import app.ui.ListenerRemover;
import app.ui.ViewOrderComparator;
import app.util.FocusHelper;

import valnodex.KotlinChecks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every update reads the current list, builds a new one and swaps it in only if the list is still
 * the one it read. A writer that lost the race rebuilds from the newer list, so one writer's edit
 * is not overwritten by another's.
 */
public final class RecordStore {
    public final CoroutineScopeLike helper;
    public final DelegatingMutableState state;
    public final ComponentHolder lock;

    public RecordStore(CoroutineScopeLike recHelper) {
        KotlinChecks.checkNotNullParameter(recHelper, "recHelper");
        this.helper = recHelper;
        // The same records state is read again inside each method, so both paths see one list.
        this.state = ((AudioSessionState) recHelper).records;
        this.lock = com.google.android.gms.internal.play_billing.C_2.d(0, 31, false);
    }

    public final void insertRecord(DictRecord dictRecord, int i) {
        DelegatingMutableState records = ((AudioSessionState) this.helper).records;
        Object value;
        List<DictRecord> list;
        ArrayList<DictRecord> arrayList;
        // retried until the compare-and-set of the new list succeeds
        do {
            value = records.current.getValue();
            list = (List) value;
            arrayList = ListUtils.toMutableList((Collection) list);
            // clampIndex is applied against 0..size, which are the positions add accepts; size
            // means append.
            arrayList.add(FocusHelper.clampIndex(i, new IntSpan(0, list.size(), 1)), dictRecord);
        } while (!records.compareAndSet(value, arrayList));
    }

    public final void removeRecord(String recordId) {
        KotlinChecks.checkNotNullParameter(recordId, "recordId");
        DelegatingMutableState records = ((AudioSessionState) this.helper).records;
        Object value;
        List<DictRecord> list;
        ArrayList<DictRecord> arrayList;
        do {
            value = records.current.getValue();
            list = (List<DictRecord>) value;

            ListenerRemover matchesIdOrThrows =
                    new ListenerRemover(list, this, recordId, 3);

            // This runs on every retry, before the filtered list is built.
            com.google.android.gms.internal.play_billing.C_2.l(this.lock, matchesIdOrThrows);

            // Every record with this id is dropped. If none matches, an equal copy is still
            // swapped in.
            arrayList = new ArrayList<>();
            for (DictRecord result : list) {
                if (!KotlinChecks.areEqual(result.id, recordId)) {
                    arrayList.add(result);
                }
            }
        } while (!records.compareAndSet(value, arrayList));
    }

    public final void reorderRecords(ArrayList<String> arrayList) {
        IndexingIterable indexed = new IndexingIterable(1, new IteratorSupplier(5, arrayList));
        // At least 16 buckets are used even for short id lists.
        int capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(indexed, 10));
        Map positions = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        // maps each id to its position in the given order
        Iterator iterator = indexed.iterator();
        while (true) {
            IndexingIterator indexingIterator = (IndexingIterator) iterator;
            if (!((Iterator) indexingIterator.source).hasNext()) {
                break;
            }
            IndexedItem entry = (IndexedItem) indexingIterator.next();
            int i = entry.index;
            // A repeated id keeps the position of its last occurrence.
            positions.put((String) entry.value, Integer.valueOf(i));
        }
        DelegatingMutableState records = ((AudioSessionState) this.helper).records;
        Object value;
        List<DictRecord> list;
        List sortedWith;
        do {
            value = records.current.getValue();
            list = (List) value;

            ViewOrderComparator compareByViewOrder =
                    new ViewOrderComparator(1, positions);

            // The sort is redone on each retry so it always orders the latest list.
            sortedWith = ListUtils.sortedWith((Iterable) list, compareByViewOrder);
        } while (!records.compareAndSet(value, sortedWith));
    }

    public final void replaceRecord(DictRecord dictRecord) {
        DelegatingMutableState records = ((AudioSessionState) this.helper).records;
        Object value;
        List<DictRecord> list;
        ArrayList<DictRecord> arrayList;
        do {
            value = records.current.getValue();
            list = (List<DictRecord>) value;

            // Order is kept and every record with a matching id is replaced. With no match, an
            // equal copy is stored.
            arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault((Iterable) list, 10));
            Iterator<DictRecord> it = list.iterator();
            while (it.hasNext()) {
                DictRecord next = it.next();
                if (KotlinChecks.areEqual(next.id, dictRecord.id)) {
                    next = dictRecord;
                }
                arrayList.add(next);
            }
        } while (!records.compareAndSet(value, arrayList));
    }
}
