/*
 * Data-access object for history rows on a Room database: the constructor prepares an insert
 * adapter and two prepared statements bound to the same database, and insertList runs a batch
 * insert through an IndexedCallable. A call made inside an open transaction runs on the current
 * thread; any other call goes through CoroutinesRoom, which may suspend.
 */
package app.data.docs;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;

import ru.dravalia.writebyvoice.data.Db_Impl;

import tasks.IndexedCallable;

import java.util.List;
import java.util.concurrent.Callable;

public final class HistoryDao extends ContentDao {
    public final RoomDatabase __db;
    public final HistoryInsertAdapter __insertionAdapterOfHistoryEntity;
    public final HistoryStatement __sharedStatement;
    public final HistoryStatement __updateAdapterOfHistoryEntity;

    public HistoryDao(Db_Impl __db) {
        super(__db);
        this.__db = __db;
        __insertionAdapterOfHistoryEntity = new HistoryInsertAdapter(__db, 1);
        __sharedStatement = new HistoryStatement(__db, 4);
        __updateAdapterOfHistoryEntity = new HistoryStatement(__db, 5);
    }

    public final Object insertList(List elements, Continuation completion) {
        try {
            // The callable captures this DAO and the list; which operation it performs is chosen
            // by the value 3.
            Callable callable = new IndexedCallable(this, 3, elements);
            RoomDatabase database = __db;
            boolean open = database.isOpenInternal();
            Unit unit = Unit.INSTANCE;
            Object result;
            // Already inside a transaction: run directly, otherwise switch to the transaction dispatcher.
            if (open && database.inTransaction()) {
                callable.call();
                result = unit;
            } else {
                // The true argument asks Room to run the callable inside a transaction, and the
                // call may return the suspension marker instead of finishing.
                result = CoroutinesRoom.execute(database, true, callable, completion);
            }
            // Returning the suspension marker lets the coroutine machinery resume this call later;
            // any other result means the insert has finished.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
            return unit;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
