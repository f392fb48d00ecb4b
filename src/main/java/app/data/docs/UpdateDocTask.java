/*
 * Writes a new string into one document, the title when type is 0 and the content otherwise, by
 * driving a statement object taken from the DocDao. The value is passed with 1 and the id with 2,
 * then b() runs between c() and o() on the DAO's db, and finally blocks call k() and hand the
 * object back through m().
 */
package app.data.docs;

import java.util.concurrent.Callable;

public final class UpdateDocTask implements Callable<Object> {
    public final DocDao dao;
    public final long id;
    public final int type;
    public final String value;

    public UpdateDocTask(DocDao dao, String value, long id, int type) {
        this.type = type;
        this.dao = dao;
        this.value = value;
        this.id = id;
    }

    // type 0 updates the title, any other type the content
    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Any type other than 0 never fails; it always selects the content adapter.
        switch (this.type) {
            case 0: {
                DocDao docDao = this.dao;
                v.k_2 sharedSqlStatement = docDao.titleUpdateAdapter;
                z0.q_2 roomDatabase = docDao.db;
                E0.k_2 acquire = sharedSqlStatement.a();
                acquire.E(this.value, 1);
                acquire.w(2, this.id);
                // k() stays in a finally so it follows c() even when b() throws, and m() returns
                // the acquired object in every case.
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
                DocDao docDao = this.dao;
                v.k_2 sharedSqlStatement = docDao.contentUpdateAdapter;
                z0.q_2 roomDatabase = docDao.db;
                E0.k_2 acquire = sharedSqlStatement.a();
                acquire.E(this.value, 1);
                acquire.w(2, this.id);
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
