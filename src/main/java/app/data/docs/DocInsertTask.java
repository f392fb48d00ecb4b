package app.data.docs;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import kotlin.Unit;

/**
 * Runs one batch write for a list of docs; type picks insert or delete.
 */
public final class DocInsertTask implements Callable<Object> {
    public final DocDao_Impl dao;
    public final List<DocEntity> docs;
    public final int type;

    public DocInsertTask(DocDao_Impl dao, ArrayList docs, int type) {
        this.type = type;
        this.dao = dao;
        this.docs = docs;
    }

    // type 0 inserts the docs, any other type hands them to the delete adapter
    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.type) {
            case 0: {
                DocDao_Impl docDao = this.dao;
                RoomDatabase roomDatabase = docDao.db;
                // endTransaction sits in finally so it runs even when the adapter throws; success
                // is marked only when the whole batch succeeds.
                roomDatabase.beginTransaction();
                try {
                    docDao.insertionAdapter.insert(this.docs);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
            default: {
                DocDao_Impl docDao = this.dao;
                RoomDatabase roomDatabase = docDao.db;
                roomDatabase.beginTransaction();
                try {
                    docDao.deleteAdapter.handleMultiple(this.docs);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        }
    }
}
