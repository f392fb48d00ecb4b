/*
 * Runs a pre-bound RoomSQLiteQuery against the DAO's database and maps the cursor by type. Type 0
 * returns a list of every row, type 1 the first row or null, type 2 an integer count, and any
 * other type the first doc with its History list loaded through DocDao_Impl.fillHistoryMap inside
 * a transaction. The task owns its query: type 2 releases it after one run, while the other types
 * keep it for repeated runs and release it in finalize.
 */
package app.data.docs;

import android.database.Cursor;

import java.util.ArrayList;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.Callable;

public final class DocQueryTask implements Callable<Object> {
    public final DocDao_Impl dao;
    public final RoomSQLiteQuery statement;
    public final int type;

    public DocQueryTask(DocDao_Impl dao, RoomSQLiteQuery roomSqlQuery, int type) {
        this.type = type;
        this.dao = dao;
        this.statement = roomSqlQuery;
    }

    // type 0: all docs, 1: a single doc, 2: doc count, otherwise: a doc with its history
    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.type) {
            case 0: {
                RoomDatabase roomDatabase = this.dao.db;
                RoomSQLiteQuery roomSqlQuery = this.statement;
                // Each branch closes its cursor in finally, so a mapping failure does not leak it.
                Cursor query = DBUtil.query(roomDatabase, roomSqlQuery, false);
                try {
                    // Indexes are found by column name, so a select * stays readable if column
                    // order changes; a missing column throws before any row is read.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int contentColumn = CursorUtil.getColumnIndexOrThrow(query, "content");
                    int titleColumn = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int positionColumn = CursorUtil.getColumnIndexOrThrow(query, "position");
                    int createdColumn = CursorUtil.getColumnIndexOrThrow(query, "created");
                    // Presized to the row count; an empty result returns an empty list, not null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        long id = query.getLong(idColumn);
                        String content = query.getString(contentColumn);
                        Intrinsics.checkNotNullExpressionValue(content, "getString(...)");
                        String title = query.getString(titleColumn);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        // A NULL position becomes a null Long rather than 0, keeping "no position"
                        // distinct from position 0.
                        arrayList.add(new DocEntity(id, content, title, query.isNull(positionColumn) ? null : Long.valueOf(query.getLong(positionColumn)), query.getLong(createdColumn)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
            case 1: {
                RoomDatabase roomDatabase = this.dao.db;
                RoomSQLiteQuery roomSqlQuery = this.statement;
                Cursor query = DBUtil.query(roomDatabase, roomSqlQuery, false);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int contentColumn = CursorUtil.getColumnIndexOrThrow(query, "content");
                    int titleColumn = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int positionColumn = CursorUtil.getColumnIndexOrThrow(query, "position");
                    int createdColumn = CursorUtil.getColumnIndexOrThrow(query, "created");
                    DocEntity docEntity = null;
                    // Only the first row is mapped; with the id as filter at most one row is
                    // expected, and no row yields null.
                    if (query.moveToFirst()) {
                        long id = query.getLong(idColumn);
                        String content = query.getString(contentColumn);
                        Intrinsics.checkNotNullExpressionValue(content, "getString(...)");
                        String title = query.getString(titleColumn);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        docEntity = new DocEntity(id, content, title, query.isNull(positionColumn) ? null : Long.valueOf(query.getLong(positionColumn)), query.getLong(createdColumn));
                    }
                    return docEntity;
                } finally {
                    query.close();
                }
            }
            case 2: {
                RoomDatabase roomDatabase = this.dao.db;
                RoomSQLiteQuery roomSqlQuery = this.statement;
                Cursor query = DBUtil.query(roomDatabase, roomSqlQuery, false);
                try {
                    // Reads column 0 of the first row, as select count(*) returns; an empty cursor
                    // gives 0.
                    return query.moveToFirst() ? Integer.valueOf(query.getInt(0)) : 0;
                } finally {
                    query.close();
                    // Releasing here returns the query to Room's pool after its only run, which is
                    // why finalize skips type 2.
                    roomSqlQuery.release();
                }
            }
            default: {
                DocDao_Impl docDao = this.dao;
                RoomDatabase roomDatabase = docDao.db;
                roomDatabase.beginTransaction();
                try {
                    RoomSQLiteQuery roomSqlQuery = this.statement;
                    // The doc and its history are both read inside one transaction; it is marked
                    // successful only when reading finished without throwing.
                    Cursor query = DBUtil.query(roomDatabase, roomSqlQuery, true);
                    try {
                        int idColumn = CursorUtil.getColumnIndexOrThrow(query, "id");
                        int contentColumn = CursorUtil.getColumnIndexOrThrow(query, "content");
                        int titleColumn = CursorUtil.getColumnIndexOrThrow(query, "title");
                        int positionColumn = CursorUtil.getColumnIndexOrThrow(query, "position");
                        int createdColumn = CursorUtil.getColumnIndexOrThrow(query, "created");
                        LongSparseArray historyMap = new LongSparseArray();
                        // Collect an empty history list for every doc id
                        while (query.moveToNext()) {
                            long docId = query.getLong(idColumn);
                            // An entry is added only for a new id, so a repeated id keeps the list it
                            // already has.
                            if (!historyMap.containsKey(docId)) {
                                historyMap.put(docId, new ArrayList());
                            }
                        }
                        // Rewinds the cursor after the key-collecting pass so it can be read again
                        // for the doc itself.
                        query.moveToPosition(-1);
                        // Must run after every id has a list, because fillHistoryMap only appends
                        // to lists already present and ignores rows for other ids.
                        DocDao_Impl.fillHistoryMap(docDao, historyMap);
                        DocWithHistory docWithHistory = null;
                        // Only the first doc is returned, paired with its list; an empty result
                        // gives null and the read is still marked successful.
                        if (query.moveToFirst()) {
                            long id = query.getLong(idColumn);
                            String content = query.getString(contentColumn);
                            Intrinsics.checkNotNullExpressionValue(content, "getString(...)");
                            String title = query.getString(titleColumn);
                            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                            Long position = query.isNull(positionColumn) ? null : Long.valueOf(query.getLong(positionColumn));
                            long created = query.getLong(createdColumn);
                            DocEntity docEntity = new DocEntity(id, content, title, position, created);
                            // The lookup uses the doc id again, so the right list is found however
                            // many ids the cursor held.
                            Object history = historyMap.get(query.getLong(idColumn), null);
                            // Every id read in the first pass got a list, so this throws only if
                            // the map and cursor fell out of step.
                            if (history == null) {
                                throw new IllegalStateException("Required value was null.");
                            }
                            docWithHistory = new DocWithHistory(docEntity, (ArrayList) history);
                        }
                        roomDatabase.setTransactionSuccessful();
                        return docWithHistory;
                    } finally {
                        query.close();
                    }
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        }
    }

    // Observed queries release their statement only when the task is collected
    @Override
    public void finalize() throws Throwable {
        switch (this.type) {
            case 0:
            case 1:
            case 3:
                this.statement.release();
                return;
            // Type 2 already released its query in call(), so it only defers to Object's finalize.
            default:
                super.finalize();
                return;
        }
    }
}
