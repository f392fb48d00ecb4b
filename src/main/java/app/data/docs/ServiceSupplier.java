/*
 * Builds app-wide services from a Context on demand. The kind chosen at construction selects what
 * invoke returns: the document database, an integer resource, a 15 dp size converted to pixels, or
 * a ServiceManager from a process-wide ComponentBundle. The database branch seeds a blank document
 * only when the database file is new, and the last branch creates its bundle at most once under a
 * class lock.
 */
package app.data.docs;

import android.content.Context;

import app.functional.Action0;
import app.ui.AppUtils;

import async.BillingClientHolder;

import collections.ArrayHelpers;

import com.google.android.gms.internal.play_billing.C_2;

import kotlin.jvm.internal.Lambda;

import review.ComponentBundle;
import review.ResultKt;
import review.ServiceManager;

import roomdb.DatabaseBuilder;

import ru.dravalia.writebyvoice.data.Db;

import support.ContextHolder;

public final class ServiceSupplier extends Lambda implements Action0 {
    public final Context context;

    public ServiceSupplier(Context context, int kind) {
        super(0);
        this.kind = kind;
        this.context = context;
    }

    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    Context context = this.context;
                    String[] list = context.databaseList();
                    // The existence check runs before build, so it shows whether docs.db was
                    // present before this call.
                    boolean isDatabaseExists = ArrayHelpers.indexOf(list, "docs.db") >= 0;
                    DatabaseBuilder builder = C_2.j(context, Db.class, "docs.db");
                    builder.allowMainThreadQueries = true;
                    Db db = (Db) builder.build();
                    // Initial setup runs only when the database file did not exist before.
                    if (!isDatabaseExists) {
                        // runBlocking holds the calling thread until the coroutine finishes, so
                        // its work is complete before the database is returned.
                        BillingClientHolder.runBlocking((scope, continuation) -> new InsertBlankDocCoroutine(db).run(continuation));
                    }

                    return db;
                }
            case 1:
                return this.context.getResources().getInteger(2131361802);
            case 2:
                return AppUtils.dpToPx(this.context, 15);
            default:
                {
                    Context context = this.context;
                    ComponentBundle bundle;
                    synchronized (ResultKt.class) {
                        if (ResultKt.instance == null) {
                            Context ctx;
                            // The application context is preferred so the long-lived singleton
                            // does not keep a short-lived context; the given context is used only
                            // when getApplicationContext returns null.
                            ContextHolder holder = new ContextHolder((ctx = context.getApplicationContext()) != null
                                    ? ctx : context, false);
                            ResultKt.instance = new ComponentBundle(holder);
                        }
                        bundle = ResultKt.instance;
                    }

                    return (ServiceManager) bundle.provider.get();
                }
        }
    }
}
