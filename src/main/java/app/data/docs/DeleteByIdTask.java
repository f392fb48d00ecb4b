/*
 * Deletes one row by id for either a DocDao or a HistoryDao, chosen by type, and returns J3.u_2.a
 * when done. Both branches follow the same order: call a() on the owner's statement field to get
 * an object, pass it 1 and the id through w, call c() on the owner's db, run b(), call o(), and
 * then unwind through two finally blocks.
 */
package app.data.docs;

import java.util.concurrent.Callable;

public final class DeleteByIdTask implements Callable<Object> {
    public final long id;
    public final Object owner;
    public final int type;

    public DeleteByIdTask(Object owner, long id, int type) {
        this.type = type;
        this.owner = owner;
        this.id = id;
    }

    // type 0: owner is a DocDao, otherwise a HistoryDao
    @Override // java.util.concurrent.Callable
    public final Object call() {
        // A type that does not match the owner's class fails with ClassCastException at the cast
        // below, before anything runs.
        switch (this.type) {
            case 0: {
                DocDao docDao = (DocDao) this.owner;
                v.k_2 sharedSqlStatement = docDao.deleteByIdStatement;
                z0.q_2 roomDatabase = docDao.db;
                E0.k_2 acquire = sharedSqlStatement.a();
                acquire.w(1, this.id);
                // The inner finally makes k() follow c() even when b() throws, and the outer one
                // always hands the acquired object back through m().
                try {
                    roomDatabase.c();
                    try {
                        acquire.b();
                        roomDatabase.o();
                        return J3.u_2.a;
                    } finally {
                        roomDatabase.k();
                    }
                } finally {
                    sharedSqlStatement.m(acquire);
                }
            }
            default: {
                HistoryDao historyDao = (HistoryDao) this.owner;
                v.k_2 sharedSqlStatement = historyDao.deleteStatement;
                z0.q_2 roomDatabase = historyDao.db;
                E0.k_2 acquire = sharedSqlStatement.a();
                acquire.w(1, this.id);
                try {
                    roomDatabase.c();
                    try {
                        acquire.b();
                        roomDatabase.o();
                        return J3.u_2.a;
                    } finally {
                        roomDatabase.k();
                    }
                } finally {
                    sharedSqlStatement.m(acquire);
                }
            }
        }
    }
}
