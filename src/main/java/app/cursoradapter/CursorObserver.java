/*
 * Reacts to content-change notifications for one of three kinds of target. Kind 0 requeries a
 * CursorListAdapter's cursor and records in its dataValid flag whether that worked. Kind 1 raises
 * an AtomicBoolean reached through a BillingManager. Any other kind works on an F1_2 instance
 * under two separate locks.
 */
package app.cursoradapter;

import app.billing.BillingManager;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import com.google.android.gms.internal.measurement.B0_2;
import com.google.android.gms.internal.measurement.F1_2;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

// kind selects which observed object this shared observer serves.
public final class CursorObserver extends ContentObserver {
    public final int kind;
    public final Object target;

    public CursorObserver(int i, Object obj) {
        // With no Handler, onChange is called directly on whichever thread delivers the
        // notification.
        super(null);
        this.kind = i;
        this.target = obj;
    }

    public CursorObserver(CursorListAdapter adapter) {
        // new Handler() binds to the calling thread's Looper, so this must be built on a Looper
        // thread, and onChange then runs on that thread.
        super(new Handler());
        this.kind = 0;
        this.target = adapter;
    }

    @Override
    public boolean deliverSelfNotifications() {
        switch (this.kind) {
            case 0:
                // The adapter's observer also hears changes that it caused itself.
                return true;
            default:
                return super.deliverSelfNotifications();
        }
    }

    @Override
    public final void onChange(boolean selfChange) {
        switch (this.kind) {
            case 0:
                CursorListAdapter adapter = (CursorListAdapter) this.target;
                Cursor cursor;
                // The requery is skipped when auto-requery is off or the cursor is missing or
                // closed, and dataValid then keeps its old value; otherwise a requery that fails
                // sets dataValid to false.
                if (adapter.autoRequery && (cursor = adapter.cursor) != null && !cursor.isClosed()) {
                    adapter.dataValid = adapter.cursor.requery();
                    break;
                }
                break;
            case 1:
                AtomicBoolean atomicBoolean = (AtomicBoolean) ((BillingManager) this.target).context;
                atomicBoolean.set(true);
                break;
            default:
                F1_2 observed = (F1_2) this.target;
                synchronized (observed.E) {
                    observed.F = null;
                    observed.C.run();
                }
                synchronized (observed) {
                    Iterator it = observed.G.iterator();
                    if (it.hasNext()) {
                        B0_2.v(it.next());
                        throw null;
                    }
                }
                break;
        }
    }
}
