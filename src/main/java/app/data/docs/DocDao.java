package app.data.docs;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import ru.dravalia.writebyvoice.data.Db_Impl;
import tasks.InsertDocCallable;

/**
 * DAO for Docs. All adapters and statements share the one database passed in.
 */
public final class DocDao {
    public final z0.q_2 db;
    public final DocInsertionAdapter insertionAdapter;
    public final DocAdapter deleteAdapter;
    public final DocAdapter titleUpdateAdapter;
    public final DocAdapter contentUpdateAdapter;
    public final DocAdapter deleteByIdStatement;

    public DocDao(Db_Impl __db) {
        X3.g_2.e(__db, "__db");
        this.db = __db;
        this.insertionAdapter = new DocInsertionAdapter(__db, 0);
        this.deleteAdapter = new DocAdapter(__db, 0);
        this.titleUpdateAdapter = new DocAdapter(__db, 1);
        this.contentUpdateAdapter = new DocAdapter(__db, 2);
        this.deleteByIdStatement = new DocAdapter(__db, 3);
    }

    /**
     * Fills the lists already in longSparseMap with History rows whose docId is a key; keys with
     * no rows keep their empty list.
     */
    public static final void fillHistoryMap(DocDao docDao, v.f_2 longSparseMap) {
        docDao.getClass();
        // An empty map returns before an IN () clause with no values is built.
        if (longSparseMap.h() == 0) {
            return;
        }
        // SQLite limits bound parameters per statement, 999 by default, so larger maps recurse in
        // chunks; 2500 ids go out as 999, 999 and 502.
        if (longSparseMap.h() > 999) {
            // Query in batches of at most 999 ids
            v.f_2 batchMap = new v.f_2(999);
            int i = 0;
            int size = longSparseMap.h();
            int batchCount = 0;
            while (true) {
                if (i < size) {
                    batchMap.g(longSparseMap.f(i), longSparseMap.i(i));
                    i++;
                    batchCount++;
                    if (batchCount == 999) {
                        fillHistoryMap(docDao, batchMap);
                        // The batch map is cleared before refilling, so no id is queried twice.
                        batchMap.b();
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
            builder.append("SELECT `id`,`docId`,`docContent`,`startSel`,`endSel`,`position` FROM `History` WHERE `docId` IN (");
            int argCount = longSparseMap.h();
            // argCount must equal the number of values bound in the loop below.
            a.a_2.f(argCount, builder);
            builder.append(")");
            String sql = builder.toString();
            X3.g_2.d(sql, "toString(...)");
            TreeMap treeMap = z0.t_2.I;
            z0.t_2 acquireQuery = j3.b_2.b(sql, argCount);
            int size = longSparseMap.h();
            int argIndex = 1;
            for (int index = 0; index < size; index++) {
                acquireQuery.w(argIndex, longSparseMap.f(index));
                argIndex++;
            }
            Cursor query = X2.b_2.o0(docDao.db, acquireQuery, false);
            try {
                int docIdColumn = A4.a_2.z(query, "docId");
                // Without a docId column no row can be matched, so the lists stay as they are.
                if (docIdColumn == -1) {
                    return;
                }
                while (query.moveToNext()) {
                    ArrayList arrayList = (ArrayList) longSparseMap.e(query.getLong(docIdColumn), null);
                    // Rows for a docId not in the map are skipped.
                    if (arrayList != null) {
                        // Columns 0 to 5 follow the SELECT list order; reordering that list breaks
                        // these reads.
                        long id = query.getLong(0);
                        long docId = query.getLong(1);
                        String docContent = query.getString(2);
                        X3.g_2.d(docContent, "getString(...)");
                        arrayList.add(new HistoryEntity(id, docId, docContent, query.getInt(3), query.getInt(4), query.getInt(5)));
                    }
                }
            } finally {
                query.close();
            }
        }
    }

    public Object insert(DocEntity docEntity, N3.d_2 continuation) {
        try {
            Callable insertDocCallable = new InsertDocCallable(this, 2, docEntity);
            z0.q_2 roomDatabase = this.db;
            Object obj;
            // When m() and j() both hold, the insert runs at once on the calling thread. Otherwise
            // it is dispatched, using the caller's transaction context first if there is one.
            if (roomDatabase.m() && roomDatabase.j()) {
                insertDocCallable.call();
                obj = J3.u_2.a;
            } else {
                z0.v_2 transactionElement = (z0.v_2) continuation.getContext().j(z0.v_2.C);
                N3.f_2 coroutineContext = transactionElement != null ? transactionElement.A : null;
                if (coroutineContext == null) {
                    coroutineContext = a2.b_2.s(roomDatabase);
                }
                obj = i4.z_2.E(coroutineContext, new z0.e_2(insertDocCallable, null), continuation);
            }
            // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends; any other
            // outcome returns J3.u_2.a.
            return obj == O3.a_2.COROUTINE_SUSPENDED ? obj : J3.u_2.a;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public C4.I_2 observeDoc(long id) {
        // Changes to the Docs table re-run this query.
        String[] strArr = {"Docs"};
        TreeMap treeMap = z0.t_2.I;
        z0.t_2 acquireQuery = j3.b_2.b("select * from Docs where id == ?", 1);
        acquireQuery.w(1, id);
        return new C4.I_2(2, new z0.d_2(false, this.db, strArr, new DocQueryTask(this, acquireQuery, 1), null));
    }

    public Object countDocs(N3.d_2 continuation) {
        TreeMap treeMap = z0.t_2.I;
        z0.t_2 acquireQuery = j3.b_2.b("select count(*) from Docs", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        DocQueryTask docQueryTask = new DocQueryTask(this, acquireQuery, 2);
        z0.q_2 roomDatabase = this.db;
        if (roomDatabase.m() && roomDatabase.j()) {
            return docQueryTask.call();
        }
        z0.v_2 transactionElement = (z0.v_2) continuation.getContext().j(z0.v_2.C);
        N3.f_2 coroutineContext = transactionElement != null ? transactionElement.A : null;
        if (coroutineContext == null) {
            coroutineContext = a2.b_2.o(roomDatabase);
        }
        i4.h_2 cancellableContinuation = new i4.h_2(1, j3.b_2.B(continuation));
        cancellableContinuation.s();
        i4.t0_2 job = i4.z_2.t(i4.V_2.A, coroutineContext, null, new z0.f_2(docQueryTask, cancellableContinuation, null), 2);
        cancellableContinuation.u(new CancellationHandler(cancellationSignal, 18, job));
        return cancellableContinuation.r();
    }

    public C4.I_2 observeDocWithHistory(long id) {
        // Both History and Docs are listed, so an edit to either re-emits the doc with its
        // history.
        String[] strArr = {"History", "Docs"};
        TreeMap treeMap = z0.t_2.I;
        z0.t_2 acquireQuery = j3.b_2.b("select * from Docs where id == ?", 1);
        acquireQuery.w(1, id);
        return new C4.I_2(2, new z0.d_2(true, this.db, strArr, new DocQueryTask(this, acquireQuery, 3), null));
    }

    // Rethrows checked exceptions from Callable.call() unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
