package app.data.docs;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs one batch write for a list of docs; type picks insert or delete.
 */
public final class DocInsertTask implements Callable<Object> {
    public final DocDao dao;
    public final List<DocEntity> docs;
    public final int type;

    public DocInsertTask(DocDao dao, ArrayList docs, int type) {
        this.type = type;
        this.dao = dao;
        this.docs = docs;
    }

    // type 0 inserts the docs, any other type hands them to the delete adapter
    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.type) {
            case 0: {
                DocDao docDao = this.dao;
                z0.q_2 roomDatabase = docDao.db;
                // k() sits in finally so it runs even when the adapter throws; o() is reached only
                // when the whole batch succeeds.
                roomDatabase.c();
                try {
                    docDao.insertionAdapter.q((Iterable) this.docs);
                    roomDatabase.o();
                    return J3.u_2.a;
                } finally {
                    roomDatabase.k();
                }
            }
            default: {
                DocDao docDao = this.dao;
                z0.q_2 roomDatabase = docDao.db;
                roomDatabase.c();
                try {
                    docDao.deleteAdapter.p((Iterable) this.docs);
                    roomDatabase.o();
                    return J3.u_2.a;
                } finally {
                    roomDatabase.k();
                }
            }
        }
    }
}
