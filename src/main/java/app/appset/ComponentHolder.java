/*
 * Packs many small, unrelated helpers into one class. Each constructor fixes kind and decides what
 * primary and secondary hold, and so which methods can run without a ClassCastException. Roles
 * include dependency queries over a Database, billing event logging through a LogSink, load-state
 * tracking that updates an F_2 and settles a SettableResult, JSON event dispatch through an if_ in
 * primary, and plain forwarding to a BillingController in secondary. No instance method checks
 * kind except toString and getRootView, so callers must pair each method with the constructor that
 * built the matching field types. The static helpers handle the app set preferences file on their
 * own.
 */
package app.appset;

import adsupport.AdDebug;
import adsupport.ResultFuture;

import appsetapi.AppSetIdSource;

import billing.BillingController;
import billing.BillingMessage;

import bindings.BindingRoot;

import callbacks.EntityAdapter;
import callbacks.TaggedCallback;

import channels.StateChannel;

import codecs.EventTransformer;

import core.CollectableFlow;
import core.LogSink;

import coroutines.Resumable;

import counts.CountPair;

import db.BoundQuery;
import db.Database;

import delegates.ItemDelegate;

import delivery.DeliveryContext;
import delivery.DeliveryRuntime;

import deps.DependencyQueries;

import destinations.UploadDestination;

import emoji.EditableSpanFactory;
import emoji.EmojiWatcher;

import encoding.PayloadEncoding;

import engine.EngineHolder;

import executors.MainThreadExecutor;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import futures.SettableResult;

import gmscommon.Availability;
import gmscommon.ConnectionOutcome;

import gmsinternal.Checks;
import gmsinternal.FailureListener;

import graphics.path.Insets2;

import holders.ObjectTriple;

import inject.ValueProvider;

import insets.InsetsCallback;

import intrinsics.SuspendMarker;

import lang.KotlinUnit;

import listing.ItemComparator;
import listing.ItemMapper;

import logging.AdLog;

import messages.MessageFactory;

import misc.TaggedRunnable;
import misc.ViewPadding;

import platform.ContextBoundService;
import platform.ContextModule;
import platform.DbQueries;
import platform.ServiceConfig;

import queries.QueryPool;

import recycler.DelegatingAdapter;

import screens.ScreenNavigator;

import states.OperationState;

import tasks.PendingTask;
import tasks.TaskSource;

import transports.DeliveryTransport;

import viewcompat.InsetsListener;
import viewcompat.WindowInsetsWrapper;

import viewmodels.ListViewModel;

import work.FailureState;
import work.SuccessState;
import work.TrackedOperation;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.F_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.Ad;
import com.google.android.gms.internal.ads.Ag;
import com.google.android.gms.internal.ads.Br;
import com.google.android.gms.internal.ads.Fa;
import com.google.android.gms.internal.ads.Fg;
import com.google.android.gms.internal.ads.Fu;
import com.google.android.gms.internal.ads.Gk;
import com.google.android.gms.internal.ads.Hb;
import com.google.android.gms.internal.ads.I_2;
import com.google.android.gms.internal.ads.J_2;
import com.google.android.gms.internal.ads.La;
import com.google.android.gms.internal.ads.Ls;
import com.google.android.gms.internal.ads.P3_2;
import com.google.android.gms.internal.ads.Q3_2;
import com.google.android.gms.internal.ads.QF;
import com.google.android.gms.internal.ads.SF;
import com.google.android.gms.internal.ads.T_2;
import com.google.android.gms.internal.ads.Uv;
import com.google.android.gms.internal.ads.Wp;
import com.google.android.gms.internal.ads.Xe;
import com.google.android.gms.internal.ads.Xf;
import com.google.android.gms.internal.ads.Xs;
import com.google.android.gms.internal.ads.ZB;
import com.google.android.gms.internal.ads.af;
import com.google.android.gms.internal.ads.bK;
import com.google.android.gms.internal.ads.de;
import com.google.android.gms.internal.ads.ee;
import com.google.android.gms.internal.ads.if_;
import com.google.android.gms.internal.ads.j3_2;
import com.google.android.gms.internal.ads.kt;
import com.google.android.gms.internal.ads.m3;
import com.google.android.gms.internal.ads.n3_2;
import com.google.android.gms.internal.ads.nw;
import com.google.android.gms.internal.ads.o0_2;
import com.google.android.gms.internal.ads.o3_2;
import com.google.android.gms.internal.ads.ol;
import com.google.android.gms.internal.ads.pC;
import com.google.android.gms.internal.ads.q3;
import com.google.android.gms.internal.ads.qa;
import com.google.android.gms.internal.ads.vy;
import com.google.android.gms.internal.ads.wr;
import com.google.android.gms.internal.ads.z0_2;
import com.google.android.gms.internal.measurement.B0_2;
import com.google.android.gms.internal.play_billing.C0_2;
import com.google.android.gms.internal.play_billing.E_2;
import com.google.android.gms.internal.play_billing.F0_2;
import com.google.android.gms.internal.play_billing.M0_2;
import com.google.android.gms.internal.play_billing.Q0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds two values whose meaning depends on {@code kind}.
 */
public class ComponentHolder implements AppSetIdSource, P3_2, BindingRoot, BillingController, InsetsListener, TrackedOperation, ValueProvider, DependencyQueries, J_2, m3, FailureListener, ee, ZB, vy {
    public static ComponentHolder instance;
    /**
     * Final and set once in every constructor; it is the only record of which types primary and
     * secondary hold.
     */
    public final int kind;
    /**
     * Payload whose type depends on kind; the (int, boolean) constructor leaves it and secondary
     * null.
     */
    public Object primary;
    public Object secondary;

    public ComponentHolder(int kind) {
        this.kind = kind;
        // Kind 12 holds an empty SparseIntArray with the shared Availability instance; every other
        // kind holds a new F_2 and SettableResult for load-state tracking.
        switch (kind) {
            case 12: {
                Availability availability = Availability.INSTANCE;
                this.primary = new SparseIntArray();
                this.secondary = availability;
                return;
            }
            default: {
                this.primary = new F_2();
                this.secondary = new SettableResult();
                // setLoadState casts both primary and secondary, so this call has to come after
                // both are assigned.
                setLoadState(TrackedOperation.INITIAL_STATE);
                return;
            }
        }
    }

    public ComponentHolder(int kind, boolean flag) {
        // Sets only kind; primary and secondary stay null.
        this.kind = kind;
    }

    public ComponentHolder(int kind, boolean flag, boolean flag2, Function1 first, Function1 second) {
        // Kind is always 7 here, whatever the first int; that int, both flags and first go to the
        // CollectableFlow in secondary, which collectOnce calls, while second is kept in primary.
        this.kind = 7;
        this.primary = second;
        this.secondary = new CollectableFlow(kind, flag, flag2, first);
    }

    public ComponentHolder(Context context) {
        kind = 0;
        // The scheduler is a separate single thread from the executor in secondary that fetchAsync
        // uses.
        ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
        this.secondary = Executors.newSingleThreadExecutor();
        this.primary = context;
        // Scheduled last, so primary and secondary are set before the task can first run at delay
        // 0; it then repeats every 86400 seconds, which is 24 hours.
        service.scheduleAtFixedRate(new TaggedRunnable(16, this), 0L, 86400L, TimeUnit.SECONDS);
    }

    public ComponentHolder(Context context, Ad ad) {
        this.kind = 5;
        this.primary = context;
        this.secondary = ad;
    }

    public ComponentHolder(Context context, M0_2 clientInfo) {
        // Kind 17 billing logger with client info in primary and a LogSink in secondary.
        this.kind = 17;
        LogSink logSink = new LogSink();
        try {
            DeliveryRuntime.initialize(context);
            ObjectTriple factory = DeliveryRuntime.getInstance().newFactory(UploadDestination.INSTANCE);
            PayloadEncoding encoding = new PayloadEncoding("proto");
            EventTransformer transformer = new EventTransformer(11);
            // factory.first is treated as the set of supported encodings; when "proto" is not in
            // it the exception lands in the catch below.
            Set<PayloadEncoding> set = (Set<PayloadEncoding>) factory.first;
            if (!set.contains(encoding)) {
                throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, set));
            }
            logSink.transport = new DeliveryTransport((DeliveryContext) factory.second, encoding, transformer, (DeliveryRuntime) factory.third);
        } catch (Throwable th) {
            // Every Throwable from the try, including runtime initialization and the encoding
            // check, only marks the sink disabled, so this block never throws out of the
            // constructor.
            logSink.disabled = true;
        }
        this.secondary = logSink;
        this.primary = clientInfo;
    }

    public ComponentHolder(View view, ListViewModel viewModel, ScreenNavigator navigator) {
        this.kind = 10;
        // The single item delegate's callback forwards to the view model and navigator; the
        // comparator and mapper set how items are compared and mapped.
        TaggedCallback callback = new TaggedCallback(viewModel, 14, navigator);
        ItemComparator comparator = new ItemComparator(3);
        ItemMapper mapper = ItemMapper.FOURTH;
        ItemDelegate[] itemDelegates = {new ItemDelegate(2131492937, comparator, callback, mapper)};
        DelegatingAdapter adapter = new DelegatingAdapter(itemDelegates);
        this.primary = adapter;
        ItemMapper firstMapper = ItemMapper.FIRST;
        ItemMapper secondMapper = ItemMapper.SECOND;
        ItemMapper thirdMapper = ItemMapper.THIRD;
        // secondary keeps the first three ItemMapper constants in an ObjectTriple built with 13 as
        // its fourth argument.
        this.secondary = new ObjectTriple(firstMapper, secondMapper, thirdMapper, 13);
        RecyclerView view1 = view.findViewById(2131296747);
        // The item animator is cleared before the adapter is attached to the RecyclerView found in
        // view.
        view1.setItemAnimator(null);
        view1.setAdapter(adapter);
    }

    public ComponentHolder(EditText text) {
        // Kind 1 keeps the EditText in primary and its EmojiWatcher in secondary.
        this.kind = 1;
        this.primary = text;
        EmojiWatcher watcher = new EmojiWatcher(text);
        this.secondary = watcher;
        text.addTextChangedListener(watcher);
        // Double-checked locking on EditableSpanFactory.LOCK creates the shared factory only once
        // even when several fields are built at the same time.
        if (EditableSpanFactory.instance == null) {
            synchronized (EditableSpanFactory.LOCK) {
                if (EditableSpanFactory.instance == null) {
                    EditableSpanFactory factory = new EditableSpanFactory();
                    try {
                        // The class is looked up without being initialized; if the lookup fails
                        // the factory is still published, only without that class recorded.
                        EditableSpanFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                EditableSpanFactory.class.getClassLoader());
                    } catch (Throwable th) {
                        // the watcher class is optional
                    }
                    EditableSpanFactory.instance = factory;
                }
            }
        }
        text.setEditableFactory(EditableSpanFactory.instance);
    }

    public ComponentHolder(Uv uv) {
        this.kind = 20;
        this.primary = uv;
        this.secondary = new Fu();
    }

    public ComponentHolder(Xf xf, Context context, String str) {
        this.kind = 28;
        // brFactory, hbFactory and agFactory are each created once and passed to both the primary
        // and secondary factories, so both share the same instances.
        SF contextFactory = SF.a(context);
        QF baseFactory = xf.h0;
        Ls ls = new Ls(contextFactory, baseFactory, xf.i0);
        QF brFactory = QF.b(new Br(baseFactory, 6));
        QF hbFactory = QF.b(Hb.z);
        Ag ag = new Ag(contextFactory, xf.c, xf.z, ls, brFactory, hbFactory, 8);
        QF agFactory = QF.b(ag);
        this.primary = QF.b(new wr(agFactory, brFactory, hbFactory, 3));
        this.secondary = QF.b(new ol(SF.b(str), agFactory, contextFactory, brFactory, hbFactory, xf.j, xf.B, xf.x, 5));
    }

    public ComponentHolder(o3_2 reader) {
        this.kind = 21;
        this.secondary = reader;
        // The o0_2 is built over a new 4-byte array, the same count c() passes when it calls fu.e
        // on bits.b.
        this.primary = new o0_2(4, new byte[4]);
    }

    public ComponentHolder(Object obj) {
        this.kind = 11;
        // obj must pass Checks.notNull, because toString calls getClass on it.
        Checks.notNull(obj);
        this.secondary = obj;
        this.primary = new ArrayList();
    }

    public ComponentHolder(Object obj, int i, Object obj2) {
        // Generic form: the caller picks kind and gives the payloads in field order.
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    public ComponentHolder(Object obj, Object obj2, int i, boolean flag) {
        // The argument order is swapped: obj2 becomes primary and obj becomes secondary.
        this.kind = i;
        this.primary = obj2;
        this.secondary = obj;
    }

    public ComponentHolder(Database database, int i) {
        this.kind = i;
        // Kind 14 and every other kind both keep the database in primary; they differ only in the
        // EntityAdapter mode, 5 rather than 2.
        switch (i) {
            case 14: {
                this.primary = database;
                this.secondary = new EntityAdapter(database, 5, false);
                return;
            }
            default: {
                this.primary = database;
                this.secondary = new EntityAdapter(database, 2, false);
                return;
            }
        }
    }

    public static final SharedPreferences getPreferences(Context context) {
        // Mode 0 makes the file private to the app; storeLastUsedTime writes its key into this
        // file.
        return context.getSharedPreferences("app_set_id_storage", 0);
    }

    /**
     * Uses commit() rather than apply() so that a failed write is seen at once; on failure the
     * package name is logged and AppSetException is thrown.
     */
    public static final void storeLastUsedTime(Context context) throws AppSetException {
        SharedPreferences preferences = getPreferences(context);
        long currentTimeMillis = System.currentTimeMillis();
        if (!preferences.edit().putLong("app_set_id_last_used_time", currentTimeMillis).commit()) {
            String valueOf = String.valueOf(context.getPackageName());
            // Both branches give the same prefix; the length check only avoids appending an empty
            // package name.
            Log.e("AppSet", valueOf.length() != 0 ? "Failed to store app set ID last used time for App ".concat(valueOf) : new String("Failed to store app set ID last used time for App "));
            throw new AppSetException("Failed to store the app set ID last used time.");
        }
    }

    @Override
    public pC a_7() {
        // Combines fields of the af in primary with the pC that the ZB in secondary returns, and
        // calls that ZB's a_7 on every call.
        final af afVar = (af) this.primary;
        return new Xe(afVar.A, ((ZB) this.secondary).a_7(), afVar.N, afVar.O, afVar, new Wp(17, afVar));
    }

    @Override
    public Object provideContext() {
        // The context comes from the ContextModule in primary, and the config comes from the
        // provider in secondary.
        Context context = ((ContextModule) (ValueProvider) this.primary).source.context;
        if (context != null) {
            return new ContextBoundService(context, (ServiceConfig) ((ValueProvider) this.secondary).provideContext());
        }
        // A null context throws rather than being passed to ContextBoundService.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public void a() {
        // Reports an La error through primary's c() before calling o() on the Fa in secondary.
        AdDebug.log("callJs > getEngine: Promise rejected");
        La error = new La("Unable to obtain a JavascriptEngine.");
        ((de) this.primary).c(error);
        ((Fa) this.secondary).o();
    }

    public Object collectOnce(Function2 collector, Resumable frame) {
        Object result = ((CollectableFlow) this.secondary).collect(collector, frame);
        // The COROUTINE_SUSPENDED marker is passed back unchanged so the caller suspends; any
        // other result from collect is replaced by KotlinUnit.INSTANCE to signal completion.
        return result == SuspendMarker.COROUTINE_SUSPENDED ? result : KotlinUnit.INSTANCE;
    }

    /**
     * Returns the work_spec_id of every dependency row whose prerequisite_id equals str. A null
     * str is bound as SQL NULL, and "= NULL" matches no row, so the result is an empty list.
     */
    public ArrayList getDependentWorkIds(String str) {
        TreeMap map = BoundQuery.POOL;
        BoundQuery query = QueryPool.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(str, 1);
        }
        Database database = (Database) this.primary;
        database.checkAccess();
        Cursor cursor = DbQueries.query(database, query, false);
        try {
            // The cursor count only sizes the list up front; rows are still read one by one with
            // moveToNext.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
            return list;
        } finally {
            // The cursor is closed and the pooled query released in finally, even when reading a
            // row throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * The SQL yields 1 when no dependency row for this work_spec_id points at a workspec whose
     * state is not 2, and 0 otherwise; the method returns true for 1. Example: prerequisites in
     * states 2 and 2 give true, but one in state 0 gives false. A null id matches no row, so COUNT
     * is 0 and the result is true.
     */
    public boolean hasUnfinishedPrerequisites(String str) {
        TreeMap map = BoundQuery.POOL;
        BoundQuery query = QueryPool.acquire("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)", 1);
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(str, 1);
        }
        Database database = (Database) this.primary;
        database.checkAccess();
        Cursor cursor = DbQueries.query(database, query, false);
        try {
            boolean result = false;
            // false is kept unless the first row exists and holds a nonzero value.
            if (cursor.moveToFirst()) {
                if (cursor.getInt(0) != 0) {
                    result = true;
                }
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public void setLoadState(OperationState state) {
        boolean wasUnset;
        F_2 liveData = (F_2) this.primary;
        // The state is swapped under the F_2 lock, so wasUnset reflects the value that was
        // actually replaced.
        synchronized (liveData.a) {
            wasUnset = liveData.f == F_2.k;
            liveData.f = state;
        }
        // Only a call that finds f equal to the F_2.k sentinel posts F_2.j to the main thread, so
        // calls made while f holds another value do not post again.
        if (wasUnset) {
            MainThreadExecutor.getInstance().post(liveData.j);
        }
        // A success state completes the SettableResult and a failure state fails it with the
        // carried throwable; any other state leaves it as it is.
        if (state instanceof SuccessState) {
            ((SettableResult) this.secondary).complete((SuccessState) state);
        } else if (state instanceof FailureState) {
            ((SettableResult) this.secondary).fail(((FailureState) state).throwable);
        }
    }

    /**
     * A null event is ignored. Otherwise a Q0_2 is built from the client info in primary and the
     * event, calling builder.c() before each field write, and is handed to the LogSink. Every
     * Throwable is logged and swallowed, so logging never throws to the caller.
     */
    public void logPurchaseEvent(C0_2 event) {
        if (event == null) {
            return;
        }
        try {
            E_2 builder = Q0_2.r();
            M0_2 clientInfo = (M0_2) this.primary;
            builder.c();
            Q0_2.o((Q0_2) builder.B, clientInfo);
            builder.c();
            Q0_2.p((Q0_2) builder.B, event);
            ((LogSink) this.secondary).log((Q0_2) builder.a());
        } catch (Throwable th) {
            com.google.android.gms.internal.play_billing.p_2.f("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Reads secondary as a String while holding this object's monitor.
     */
    public synchronized String getToken() {
        return (String) this.secondary;
    }

    /**
     * Same path as logPurchaseEvent, except that the second field is set through Q0_2.q from the
     * response instead of Q0_2.p.
     */
    public void logResponse(F0_2 response) {
        if (response == null) {
            return;
        }
        try {
            E_2 builder = Q0_2.r();
            M0_2 clientInfo = (M0_2) this.primary;
            builder.c();
            Q0_2.o((Q0_2) builder.B, clientInfo);
            builder.c();
            Q0_2.q((Q0_2) builder.B, response);
            ((LogSink) this.secondary).log((Q0_2) builder.a());
        } catch (Throwable th) {
            com.google.android.gms.internal.play_billing.p_2.f("BillingLogger", "Unable to log.", th);
        }
    }

    public void sendError(String str) {
        try {
            // The event carries the message and the action string kept in secondary.
            JSONObject put = new JSONObject().put("message", str).put("action", (String) this.secondary);
            qa qa1 = (if_) this.primary;
            // Unlike the other send methods, a null primary here means nothing is sent.
            if (qa1 != null) {
                qa1.b("onError", put);
            }
        } catch (JSONException e) {
            AdLog.error("Error occurred while dispatching error event.", e);
        }
    }

    /**
     * Sends screen size, maximum size, density and rotation as one onScreenInfoChanged event.
     * density is widened from float to double, and a NaN or infinite value makes put throw
     * JSONException, so that case is logged and the event dropped.
     */
    public void sendScreenInfo(int i, int i2, int i3, int i4, float f, int i5) {
        try {
            ((if_) this.primary).b("onScreenInfoChanged", new JSONObject().put("width", i).put("height", i2).put("maxSizeWidth", i3).put("maxSizeHeight", i4).put("density", f).put("rotation", i5));
        } catch (JSONException e) {
            AdLog.error("Error occurred while obtaining screen information.", e);
        }
    }

    /**
     * Sends position and size as x, y, width and height in one onSizeChanged event; JSON errors
     * are logged, not thrown.
     */
    public void sendSizeChanged(int i, int i2, int i3, int i4) {
        try {
            ((if_) this.primary).b("onSizeChanged", new JSONObject().put("x", i).put("y", i2).put("width", i3).put("height", i4));
        } catch (JSONException e) {
            AdLog.error("Error occurred while dispatching size change.", e);
        }
    }

    /**
     * Wraps the state string in an onStateChanged event; JSON errors are logged, not thrown.
     */
    public void sendStateChanged(String str) {
        try {
            ((if_) this.primary).b("onStateChanged", new JSONObject().put("state", str));
        } catch (JSONException e) {
            AdLog.error("Error occurred while dispatching state change.", e);
        }
    }

    @Override
    public void b(Uv uv, T_2 output, q3 generator) {
    }

    @Override
    public void c(Fu fu) {
        // The body runs only when the first v() read returns 0 and a second v() read has bit 128
        // set.
        if (fu.v() == 0 && (fu.v() & 128) != 0) {
            fu.j(6);
            // Integer division sets the entry count: n() of 10 gives 2 entries, each passing 4
            // bytes into bits.
            int n = fu.n() / 4;
            int i = 0;
            while (true) {
                o3_2 reader = (o3_2) this.secondary;
                if (i < n) {
                    o0_2 bits = (o0_2) this.primary;
                    fu.e(bits.b, 0, 4);
                    bits.q(0);
                    int number = bits.f(16);
                    bits.s(3);
                    // When number is 0, s(13) is called; otherwise f(13) gives an id that gets a
                    // new n3_2 in reader.e unless that id is already present.
                    if (number == 0) {
                        bits.s(13);
                    } else {
                        int id = bits.f(13);
                        if (reader.e.get(id) == null) {
                            reader.e.put(id, new n3_2(new bK(reader, id)));
                        }
                    }
                    i++;
                } else {
                    // After every entry is handled, key 0 is removed from reader.e.
                    reader.e.remove(0);
                    return;
                }
            }
        }
    }

    /**
     * This and the other BillingController methods below only forward to the controller in
     * secondary, so this holder acts as a delegate for any kind built with one there.
     */
    @Override
    public ComponentHolder getPrimaryHost() {
        return ((BillingController) this.secondary).getPrimaryHost();
    }

    @Override
    public ComponentHolder getSecondaryHost() {
        return ((BillingController) this.secondary).getSecondaryHost();
    }

    @Override
    public PendingTask fetchAsync() {
        // The Gk job, given this and the source, runs on the single-thread executor set in the
        // kind-0 constructor; source.task is returned at once, before the job runs.
        TaskSource source = new TaskSource();
        ((ExecutorService) this.secondary).execute(new Gk(this, 14, source));
        return source.task;
    }

    @Override
    public void updateSubscription(String str, String str2) {
        ((BillingController) this.secondary).updateSubscription(str, str2);
    }

    @Override
    public void onConnectionFailed(ConnectionOutcome outcome) {
        // Runs while holding the lock of the EngineHolder in secondary, so it cannot interleave
        // with other code that synchronizes on that same lock.
        synchronized (((EngineHolder) this.secondary).lock) {
            ((de) this.primary).c(new RuntimeException("Connection failed."));
        }
    }

    @Override
    public void h() {
        byte[] bytes = nw.f;
        int length = bytes.length;
        ((Fu) this.secondary).g(0, bytes);
    }

    @Override
    public void i(Object obj) {
        // Passes obj as a String, together with the string in primary and the list from fg.h(), to
        // fg.G.b and gives the result to fg.H.a; q does the same with null in place of obj.
        String str = (String) obj;
        Fg fg = (Fg) this.secondary;
        kt sink = fg.H;
        List list = fg.h();
        String str2 = (String) this.primary;
        sink.a(fg.G.b(fg.E, fg.F, false, str2, str, list));
    }

    /**
     * Scans the buffered data for the timestamp closest to {@code j}.
     */
    @Override
    public I_2 j(com.google.android.gms.internal.ads.L_2 input, long j) {
        long j2 = input.D;
        // Caps the read at 20000 bytes, or fewer when input.C minus input.D is smaller: D=1000 and
        // C=5000 give 4000. Every returned position is j2 plus an offset inside this buffer.
        int min = (int) Math.min(20000L, input.C - j2);
        Fu fu = (Fu) this.secondary;
        fu.f(min);
        input.H(fu.a, 0, min, false);
        // i2 is the offset after the last marker handled, i3 is the offset of the last time at or
        // below j, and j4 is that time; -9223372036854775807 serves as the "no time yet" marker.
        int i2 = -1;
        long j4 = -9223372036854775807L;
        int i3 = -1;
        while (fu.n() >= 4) {
            byte[] bArr = fu.a;
            // When the value from z0_2.d is not 442, fu.j(1) is called and the loop tries again.
            if (z0_2.d(fu.b, bArr) != 442) {
                fu.j(1);
                continue;
            }
            fu.j(4);
            long a = j3_2.a(fu);
            if (a != -9223372036854775807L) {
                long b = ((Uv) this.primary).b(a);
                // For a time b: if b > j with nothing recorded, the result is kind -1 with b at
                // j2; if b > j after an earlier time, it is kind 0 at j2+i3; if b+100000 > j, it
                // is kind 0 at the current offset. Example: with j=500000, b=450000 returns at
                // once, while b=300000 is recorded and scanning goes on.
                if (b > j) {
                    if (j4 == -9223372036854775807L) {
                        return new I_2(-1, b, j2);
                    }
                    return new I_2(0, -9223372036854775807L, j2 + i3);
                }
                if (100000L + b > j) {
                    return new I_2(0, -9223372036854775807L, j2 + fu.b);
                }
                i3 = fu.b;
                j4 = b;
            }
            // i5 is the fallback passed to fu.i whenever fewer bytes remain than the next step
            // needs: 9 bytes left, for example, fails the check for 10.
            int i5 = fu.c;
            skip: {
                if (fu.n() < 10) {
                    fu.i(i5);
                } else {
                    fu.j(9);
                    int v = fu.v() & 7;
                    if (fu.n() < v) {
                        fu.i(i5);
                    } else {
                        fu.j(v);
                        if (fu.n() < 4) {
                            fu.i(i5);
                        } else {
                            byte[] bArr2 = fu.a;
                            // After a 443 value, a length from z() is read, and that many bytes
                            // are passed to j only if they remain; otherwise i5 is used and this
                            // marker's section ends.
                            if (z0_2.d(fu.b, bArr2) == 443) {
                                fu.j(4);
                                int z = fu.z();
                                if (fu.n() < z) {
                                    fu.i(i5);
                                    break skip;
                                }
                                fu.j(z);
                            }
                            while (fu.n() >= 4) {
                                byte[] bArr3 = fu.a;
                                int d = z0_2.d(fu.b, bArr3);
                                // The loop goes on only for values from 256 to 511 other than 441
                                // and 442; each one is followed by a length from z(), and fu.i
                                // gets fu.b plus that length, capped at fu.c.
                                if (d == 442 || d == 441 || (d >>> 8) != 1) {
                                    break;
                                }
                                fu.j(4);
                                if (fu.n() < 2) {
                                    fu.i(i5);
                                    break;
                                }
                                int z2 = fu.z();
                                fu.i(Math.min(fu.c, fu.b + z2));
                            }
                        }
                    }
                }
            }
            // i2 records the offset reached after this marker's section, which the final result
            // uses.
            i2 = fu.b;
        }
        // If any time was recorded, returns kind -2 with the last one, j4, at j2+i2; otherwise
        // returns I_2.d.
        return j4 != -9223372036854775807L ? new I_2(-2, j4, j2 + i2) : I_2.d;
    }

    @Override
    public StateChannel getConfig() {
        return ((BillingController) this.secondary).getConfig();
    }

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        // The padding stored in secondary is copied into a new ViewPadding on each call, so the
        // callback can change the copy without altering the stored values.
        ViewPadding padding = new ViewPadding();
        ViewPadding initial = (ViewPadding) this.secondary;
        padding.start = initial.start;
        padding.top = initial.top;
        padding.end = initial.end;
        padding.bottom = initial.bottom;
        return ((InsetsCallback) this.primary).onApply(view, insets, padding);
    }

    @Override
    public String getSessionId() {
        return ((BillingController) this.secondary).getSessionId();
    }

    @Override
    public void cancelWithReason(String str) {
        ((BillingController) this.secondary).cancelWithReason(str);
    }

    @Override
    public StateChannel getPendingCalls() {
        return ((BillingController) this.secondary).getPendingCalls();
    }

    /**
     * Same path as i, but null goes where i passes its value, and the Throwable is not passed on.
     */
    @Override
    public void q(Throwable th) {
        Fg fg = (Fg) this.secondary;
        kt sink = fg.H;
        List list = fg.h();
        Xs xs = fg.F;
        sink.a(fg.G.b(fg.E, xs, false, (String) this.primary, null, list));
    }

    @Override
    public ComponentHolder getCurrentSession() {
        return ((BillingController) this.secondary).getCurrentSession();
    }

    @Override
    public void consumeInapp(String str) {
        ((BillingController) this.secondary).consumeInapp(str);
    }

    @Override
    public void u(Q3_2 error) {
        String obj = error.toString();
        String str = (String) this.primary;
        // Logs the URL from primary together with the error text, then completes secondary's
        // ResultFuture with null rather than failing it.
        AdLog.warning("Failed to load URL: " + str + "\n" + obj);
        ((ResultFuture) this.secondary).complete(null);
    }

    @Override
    public View getRootView() {
        // Kind 3 holds a FrameLayout; every other kind is cast to LinearLayout, so a kind with any
        // other type in primary throws ClassCastException.
        switch (kind) {
            case 3:
                return (FrameLayout) this.primary;
            default:
                return (LinearLayout) this.primary;
        }
    }

    @Override
    public void disconnect() {
        ((BillingController) this.secondary).disconnect();
    }

    @Override
    public void acknowledge(String str) {
        ((BillingController) this.secondary).acknowledge(str);
    }

    public void appendKeyValue(Object obj, String str) {
        // Adds the string that B0_2.l builds from str, "=" and String.valueOf(obj), so a null obj
        // adds the text "null".
        String entry = B0_2.l(str, "=", String.valueOf(obj));
        ArrayList arrayList = (ArrayList) this.primary;
        arrayList.add(entry);
    }

    @Override
    public ComponentHolder getCachedState() {
        return ((BillingController) this.secondary).getCachedState();
    }

    @Override
    public String toString() {
        // Kind 9 prints the two Insets2 values as lower and upper. Kind 11 prints secondary's
        // simple class name followed by the list entries in braces, separated by ", ", so entries
        // x and y on a Foo print as Foo{x, y}, and an empty list prints as Foo{}.
        switch (kind) {
            case 9:
                return "Bounds{lower=" + ((Insets2) this.primary) + " upper=" + ((Insets2) this.secondary) + "}";
            case 11:
                // 100 is only the starting capacity; longer output makes the builder grow.
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.secondary.getClass().getSimpleName());
                sb.append('{');
                int size = ((ArrayList) this.primary).size();
                for (int i = 0; i < size; i++) {
                    sb.append((String) ((ArrayList) this.primary).get(i));
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public BillingMessage buildMessage(int crowded, int total) {
        CountPair pair = new CountPair(crowded, total);
        Object[] objArr = new Object[1];
        objArr[0] = 10;
        // Formats string resource 2131886381 with the single argument 10 using the context in
        // primary, then passes it with the counts from pair to MessageFactory.create.
        return MessageFactory.create(this, ((Context) this.primary).getString(2131886381, objArr), pair);
    }
}
