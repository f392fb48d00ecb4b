/*
 * Reads and writes the Docs table through Room and attaches History rows to docs. Single reads and
 * the count are wrapped in DocQueryTask, whose type picks the mapping, and the observe methods
 * turn those tasks into flows that re-run when the named tables change. For a doc with history,
 * DocQueryTask first builds a LongSparseArray of empty lists keyed by doc id and calls
 * fillHistoryMap to append the matching History rows. insert and countDocs run at once inside an
 * open transaction, otherwise through CoroutinesRoom.execute.
 */
package app.data.docs;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import tasks.InsertDocCallable;

public final class DocDao_Impl extends DocDaoQueries {
    public final RoomDatabase db;
    public final DocInsertionAdapter insertionAdapter;
    public final DocAdapter deleteAdapter;
    public final DocAdapter titleUpdateAdapter;
    public final DocAdapter contentUpdateAdapter;
    public final DocAdapter deleteByIdStatement;

    public DocDao_Impl(RoomDatabase __db) {
        super(__db);
        this.db = __db;
        this.insertionAdapter = new DocInsertionAdapter(__db, 0);
        this.deleteAdapter = new DocAdapter(__db, 0);
        this.titleUpdateAdapter = new DocAdapter(__db, 1);
        this.contentUpdateAdapter = new DocAdapter(__db, 2);
        this.deleteByIdStatement = new DocAdapter(__db, 3);
    }

    /**
     * Keys of the map are doc ids and values are ArrayLists to fill; nothing is returned, rows are
     * appended in place, and an empty map issues no query.
     */
    public static final void fillHistoryMap(DocDao_Impl docDao, LongSparseArray longSparseMap) {
        docDao.getClass();
        if (longSparseMap.size() == 0) {
            return;
        }
        if (longSparseMap.size() > 999) {
            // Query in batches of at most 999 ids
            LongSparseArray batchMap = new LongSparseArray(999);
            // The batch map holds the caller's own list objects, so rows added by each recursive
            // call land in the original lists. For 2500 ids the recursion runs with 999, 999 and
            // then 502 keys, each taking the single-query branch, which keeps bound parameters
            // within SQLite's classic limit of 999.
            int i = 0;
            int size = longSparseMap.size();
            int batchCount = 0;
            while (true) {
                if (i < size) {
                    batchMap.put(longSparseMap.keyAt(i), longSparseMap.valueAt(i));
                    i++;
                    batchCount++;
                    if (batchCount == 999) {
                        fillHistoryMap(docDao, batchMap);
                        batchMap.clear();
                        batchCount = 0;
                    }
                } else {
                    if (batchCount > 0) {
                        fillHistoryMap(docDao, batchMap);
                        return;
                    }
                    return;
                }
            }
        } else {
            StringBuilder builder = new StringBuilder();
            // The fixed indexes 0 to 5 read below follow this column order, so changing the SELECT
            // list means changing those indexes too.
            builder.append("SELECT `id`,`docId`,`docContent`,`startSel`,`endSel`,`position` FROM `History` WHERE `docId` IN (");
            int argCount = longSparseMap.size();
            // Adds argCount comma-separated ? placeholders, so 3 ids give "IN (?,?,?)"; the loop
            // below binds the keys to them at indexes 1 to n in map order.
            StringUtil.appendPlaceholders(builder, argCount);
            builder.append(")");
            String sql = builder.toString();
            Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
            TreeMap treeMap = RoomSQLiteQuery.queryPool;
            RoomSQLiteQuery acquireQuery = RoomSQLiteQuery.acquire(sql, argCount);
            int size = longSparseMap.size();
            int argIndex = 1;
            for (int index = 0; index < size; index++) {
                acquireQuery.bindLong(argIndex, longSparseMap.keyAt(index));
                argIndex++;
            }
            Cursor query = DBUtil.query(docDao.db, acquireQuery, false);
            try {
                int docIdColumn = CursorUtil.getColumnIndex(query, "docId");
                // Without a docId column no row can be matched to a list, so the method returns
                // and the finally still closes the cursor.
                if (docIdColumn == -1) {
                    return;
                }
                while (query.moveToNext()) {
                    // Rows whose docId is not a key of this map yield null and are skipped.
                    ArrayList arrayList = (ArrayList) longSparseMap.get(query.getLong(docIdColumn), null);
                    if (arrayList != null) {
                        long id = query.getLong(0);
                        long docId = query.getLong(1);
                        String docContent = query.getString(2);
                        Intrinsics.checkNotNullExpressionValue(docContent, "getString(...)");
                        arrayList.add(new HistoryEntity(id, docId, docContent, query.getInt(3), query.getInt(4), query.getInt(5)));
                    }
                }
            } finally {
                query.close();
            }
        }
    }

    public Object insert(DocEntity docEntity, Continuation<? super Unit> continuation) {
        try {
            Callable insertDocCallable = new InsertDocCallable(this, 2, docEntity);
            RoomDatabase roomDatabase = this.db;
            Object obj;
            // Inside an open transaction the insert runs at once on the calling thread. Otherwise
            // CoroutinesRoom dispatches it, using the caller's transaction context first if any.
            if (roomDatabase.isOpenInternal() && roomDatabase.inTransaction()) {
                insertDocCallable.call();
                obj = Unit.INSTANCE;
            } else {
                obj = CoroutinesRoom.execute(roomDatabase, true, insertDocCallable, continuation);
            }
            // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends; any other
            // outcome returns Unit.
            return obj == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? obj : Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The query is bound once and shared by every re-run of the flow, which repeats the type 1
     * task after each change to Docs and emits null when the id has no row; the query is released
     * in DocQueryTask.finalize.
     */
    public Flow<DocEntity> observeDoc(long id) {
        String[] strArr = {"Docs"};
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery acquireQuery = RoomSQLiteQuery.acquire("select * from Docs where id == ?", 1);
        acquireQuery.bindLong(1, id);
        return CoroutinesRoom.createFlow(this.db, false, strArr, (Callable) new DocQueryTask(this, acquireQuery, 1));
    }

    /**
     * Resolves to the number of rows in Docs; the type 2 task releases its query after its single
     * run.
     */
    public Object countDocs(Continuation<? super Integer> continuation) {
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery acquireQuery = RoomSQLiteQuery.acquire("select count(*) from Docs", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        DocQueryTask docQueryTask = new DocQueryTask(this, acquireQuery, 2);
        RoomDatabase roomDatabase = this.db;
        if (roomDatabase.isOpenInternal() && roomDatabase.inTransaction()) {
            return docQueryTask.call();
        }
        return CoroutinesRoom.execute(roomDatabase, false, cancellationSignal, (Callable) docQueryTask, continuation);
    }

    /**
     * Observing both History and Docs makes an edit to either table re-run the query; the true
     * argument is the transaction flag matching this two-table read.
     */
    public Flow<DocWithHistory> observeDocWithHistory(long id) {
        String[] strArr = {"History", "Docs"};
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery acquireQuery = RoomSQLiteQuery.acquire("select * from Docs where id == ?", 1);
        acquireQuery.bindLong(1, id);
        return CoroutinesRoom.createFlow(this.db, true, strArr, (Callable) new DocQueryTask(this, acquireQuery, 3));
    }

    // Rethrows checked exceptions from Callable.call() unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as RuntimeException at the call site, so a checked
        // Throwable is thrown without being declared or wrapped; the return type exists only so
        // callers can write throw, and the method never returns.
        throw (T) thrown;
    }
}
