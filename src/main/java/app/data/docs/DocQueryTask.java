package app.data.docs;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads the Docs rows returned by the given statement. Type picks the result shape and also
 * decides who releases the statement.
 */
public final class DocQueryTask implements Callable<Object> {
    public final DocDao dao;
    public final z0.t_2 statement;
    public final int type;

    public DocQueryTask(DocDao dao, z0.t_2 roomSqlQuery, int type) {
        this.type = type;
        this.dao = dao;
        this.statement = roomSqlQuery;
    }

    // type 0: all docs, 1: a single doc, 2: doc count, otherwise: a doc with its history
    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.type) {
            case 0: {
                z0.q_2 roomDatabase = this.dao.db;
                z0.t_2 roomSqlQuery = this.statement;
                Cursor query = X2.b_2.o0(roomDatabase, roomSqlQuery, false);
                try {
                    int idColumn = A4.a_2.A(query, "id");
                    int contentColumn = A4.a_2.A(query, "content");
                    int titleColumn = A4.a_2.A(query, "title");
                    int positionColumn = A4.a_2.A(query, "position");
                    int createdColumn = A4.a_2.A(query, "created");
                    // Sized to the row count up front; an empty result gives an empty list, not
                    // null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        long id = query.getLong(idColumn);
                        String content = query.getString(contentColumn);
                        X3.g_2.d(content, "getString(...)");
                        String title = query.getString(titleColumn);
                        X3.g_2.d(title, "getString(...)");
                        // isNull is checked first because getLong on NULL gives 0, which would be
                        // taken for a real position.
                        arrayList.add(new DocEntity(id, content, title, query.isNull(positionColumn) ? null : Long.valueOf(query.getLong(positionColumn)), query.getLong(createdColumn)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
            case 1: {
                z0.q_2 roomDatabase = this.dao.db;
                z0.t_2 roomSqlQuery = this.statement;
                Cursor query = X2.b_2.o0(roomDatabase, roomSqlQuery, false);
                try {
                    int idColumn = A4.a_2.A(query, "id");
                    int contentColumn = A4.a_2.A(query, "content");
                    int titleColumn = A4.a_2.A(query, "title");
                    int positionColumn = A4.a_2.A(query, "position");
                    int createdColumn = A4.a_2.A(query, "created");
                    DocEntity docEntity = null;
                    // Only the first row is read; with no rows the result is null.
                    if (query.moveToFirst()) {
                        long id = query.getLong(idColumn);
                        String content = query.getString(contentColumn);
                        X3.g_2.d(content, "getString(...)");
                        String title = query.getString(titleColumn);
                        X3.g_2.d(title, "getString(...)");
                        docEntity = new DocEntity(id, content, title, query.isNull(positionColumn) ? null : Long.valueOf(query.getLong(positionColumn)), query.getLong(createdColumn));
                    }
                    return docEntity;
                } finally {
                    query.close();
                }
            }
            case 2: {
                z0.q_2 roomDatabase = this.dao.db;
                z0.t_2 roomSqlQuery = this.statement;
                Cursor query = X2.b_2.o0(roomDatabase, roomSqlQuery, false);
                try {
                    // No row yields 0. The statement is released here, in finally, because this
                    // type is not observed and finalize skips it.
                    return query.moveToFirst() ? Integer.valueOf(query.getInt(0)) : 0;
                } finally {
                    query.close();
                    roomSqlQuery.c();
                }
            }
            default: {
                DocDao docDao = this.dao;
                z0.q_2 roomDatabase = docDao.db;
                roomDatabase.c();
                try {
                    z0.t_2 roomSqlQuery = this.statement;
                    // The doc and its history are both read between c() and k(); o() runs only
                    // when reading finished without throwing.
                    Cursor query = X2.b_2.o0(roomDatabase, roomSqlQuery, true);
                    try {
                        int idColumn = A4.a_2.A(query, "id");
                        int contentColumn = A4.a_2.A(query, "content");
                        int titleColumn = A4.a_2.A(query, "title");
                        int positionColumn = A4.a_2.A(query, "position");
                        int createdColumn = A4.a_2.A(query, "created");
                        v.f_2 historyMap = new v.f_2();
                        // Collect an empty history list for every doc id
                        while (query.moveToNext()) {
                            long docId = query.getLong(idColumn);
                            if (historyMap.A) {
                                historyMap.d();
                            }
                            // An entry is added only where b() is negative, so a repeated id keeps
                            // the list it already has.
                            if (v.e_2.b(historyMap.B, historyMap.D, docId) < 0) {
                                historyMap.g(docId, new ArrayList());
                            }
                        }
                        // Rewinds the cursor to before the first row after the id pass.
                        query.moveToPosition(-1);
                        // Appends each doc's History rows to its list in historyMap.
                        DocDao.fillHistoryMap(docDao, historyMap);
                        DocWithHistory docWithHistory = null;
                        // Only the first row becomes the result; no row gives null.
                        if (query.moveToFirst()) {
                            long id = query.getLong(idColumn);
                            String content = query.getString(contentColumn);
                            X3.g_2.d(content, "getString(...)");
                            String title = query.getString(titleColumn);
                            X3.g_2.d(title, "getString(...)");
                            Long position = query.isNull(positionColumn) ? null : Long.valueOf(query.getLong(positionColumn));
                            long created = query.getLong(createdColumn);
                            DocEntity docEntity = new DocEntity(id, content, title, position, created);
                            // Every id seen in the first pass got a list, so a null here means map
                            // and cursor disagree. The throw keeps the result from holding a null
                            // history.
                            Object history = historyMap.e(query.getLong(idColumn), null);
                            if (history == null) {
                                throw new IllegalStateException("Required value was null.".toString());
                            }
                            docWithHistory = new DocWithHistory(docEntity, (ArrayList) history);
                        }
                        roomDatabase.o();
                        return docWithHistory;
                    } finally {
                        query.close();
                    }
                } finally {
                    roomDatabase.k();
                }
            }
        }
    }

    // Observed queries release their statement only when the task is collected
    @Override
    public void finalize() throws Throwable {
        // Type 2 is left out because call() already releases its statement.
        switch (this.type) {
            case 0:
            case 1:
            case 3:
                this.statement.c();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
