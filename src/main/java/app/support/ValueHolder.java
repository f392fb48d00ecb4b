/*
 * A single mutable value field is adapted to many interfaces. The constructor used decides the
 * field's runtime type, and each method casts it to the one type it needs: ContentInfo.Builder for
 * the content-building methods, ContentProviderClient for query and close, MergedHelper for the
 * property delegate methods, and so on. An instance therefore serves only the methods that match
 * its value, and any other call fails its cast. The static instance is the shared holder that
 * TaggedHandler creates with a HashSet value, which snapshot reads under that set's lock.
 */
package app.support;

import app.lifecycle.ProviderLambda;

import app.data.docs.PreferencesProvider;

import app.nav.DocumentsFragment;
import app.nav.RecordRepository;
import app.nav.SaveRecordsSuspendLambda;

import sequences.ValueSource;

import app.ui.FlowDelegates;
import app.ui.PreferenceDelegates;
import app.ui.DelegatingMutableState;

import app.rec.AudioSessionState;
import app.rec.DictRecord;

import remote.RemoteCall;

import services.broker.BrokerRequest;

import modules.TitleItem;

import valnodex.KotlinChecks;
import valnodex.PatternHolder;

import wrappers.ObjectWrapper;

import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.widget.CheckBox;

import com.google.android.gms.internal.ads.Af;
import com.google.android.gms.internal.ads.Jj;
import com.google.android.gms.internal.ads.L5;
import com.google.android.gms.internal.ads.N7;
import com.google.android.gms.internal.ads.P3_2;
import com.google.android.gms.internal.ads.Q3_2;
import com.google.android.gms.internal.ads.R7;
import com.google.android.gms.internal.ads.Wp;
import com.google.android.gms.internal.ads.de;
import com.google.android.gms.internal.ads.if_;
import com.google.android.gms.internal.ads.mz;
import com.google.android.gms.internal.ads.o8;
import com.google.android.gms.internal.ads.oc;
import com.google.android.gms.internal.ads.vy;

import async.TaskScope;
import async.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import flags.FlagRegistry;

public final class ValueHolder implements Af, P3_2, fonts.FontSource, vy, providers.QueryWrapper, props.PropertyDelegate, viewcompat.ContentBuilder, ValueSource, RemoteCall, inject.ValueProvider {
    /**
     * Volatile so that the double-checked creation in TaggedHandler publishes a fully built holder
     * to other threads.
     */
    public static volatile ValueHolder instance;
    public Object value;

    /**
     * build, setExtras, setLinkUri and setFlags later cast this value to ContentInfo.Builder.
     */
    public ValueHolder(ClipData data, int source) {
        value = compat.ContentInfoCalls.newBuilder(data, source);
    }

    public ValueHolder(SharedPreferences preferences, int kind) {
        // Kind 26 only stores the preferences. Any other kind builds a cached, mapped preference
        // state over the settings.theme key and applies the current theme at once, which loads the
        // lazy value during construction.
        switch (kind) {
            case 26:
                KotlinChecks.checkNotNull(preferences, "prefs");
                value = preferences;
                return;
            default:
                {
                    DelegatingMutableState state = FlowDelegates.mapped(FlowDelegates.cached(PreferenceDelegates.preference(
                            new PreferencesProvider(preferences, 2), "settings.theme", new ProviderLambda(9, null),
                            settings.ThemeSettings.DECODER, settings.ThemeSettings.ENCODER, false)),
                            settings.ThemeSettings.MAPPER);
                    value = state;
                    ((settings.ThemeState) state.lazyValue.getValue()).apply();
                    return;
                }
        }
    }

    public ValueHolder(View view) {
        // From API 30 the value is an InsetsController. Earlier releases store an ObjectWrapper
        // instead, so code reading value has to handle both types.
        if (Build.VERSION.SDK_INT >= 30) {
            viewcompat.InsetsController controller = new viewcompat.InsetsController(18, view);
            controller.view = view;
            value = controller;
        } else {
            value = new ObjectWrapper(18, view);
        }
    }

    public ValueHolder(Object value) {
        this.value = value;
    }

    public ValueHolder() {}

    /**
     * The query goes to the background pool only when both o8.j.t() and the R7.T9 flag read true.
     * Otherwise the callback is handed to a new oc built from the payload.
     */
    public static void submitQuery(Context context, request.RequestConfig config, common.Callbacks callback) {
        R7.a(context);
        if ((Boolean) o8.j.t()) {
            N7 flag = R7.T9;
            if ((Boolean) FlagRegistry.instance.store.read(flag)) {
                exec.BackgroundExecutors.pool.execute(new adquery.QueryTask(context, config, callback));
                return;
            }
        }
        new oc(context, 1, config.payload, null).c(callback);
    }

    @Override
    public final Object provide() {
        // value must be a ContextModule. A null context throws rather than yielding a TitleItem
        // without a context.
        Context context = ((modules.ContextModule) (inject.ValueProvider) value).source.context;
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return new TitleItem(context);
    }

    @Override
    public final void setValue(Object obj, reflect.KProperty property, Object obj2) {
        List list = (List) obj2;
        KotlinChecks.checkNotNull(property, "property");
        KotlinChecks.checkNotNull(list, "value");
        Iterable iterable = (Iterable) list;
        // Example: records with keys a, b, a yield the first a followed by b, keeping the input
        // order.
        HashSet seenKeys = new HashSet<>();
        ArrayList distinctBy = new ArrayList<>();
        // keeps only the first record for each key
        for (Object item : iterable) {
            if (seenKeys.add(((DictRecord) item).key)) {
                distinctBy.add(item);
            }
        }
        // The list is stored under the first AudioSessionState property, the same property that
        // getValue reads back.
        reflect.KProperty kProperty = AudioSessionState.properties[0];
        ((merged.MergedHelper) value).setValue(null, kProperty, distinctBy);
    }

    @Override
    public final viewcompat.ContentPayload build() {
        return new viewcompat.ContentPayload(new ObjectWrapper(((ContentInfo.Builder) value).build()));
    }

    @Override
    public final void close() {
        // A null client is allowed here, so close does nothing, and query returns null instead of
        // failing.
        ContentProviderClient contentProviderClient = (ContentProviderClient) value;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    @Override
    public final Cursor query(Uri uri, String[] strArr, String[] strArr2) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) value;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            // The selection is fixed to query = ?, with strArr2 supplying its argument. A
            // RemoteException is logged and yields null instead of propagating.
            return contentProviderClient.query(uri, strArr, "query = ?", strArr2, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public final void execute(app.tasks.TaskController clientApi, tasks.CompletionSource taskCompletionSource) {
        try {
            // The request is written after a leading int of 1, or an int of 0 stands alone when it
            // is null. It is then sent as transaction 1 with flag 1, the binder one-way flag, so
            // no reply parcel is used.
            L5 proxy = (binder.ServiceProxy) ((binder.ServiceClient) clientApi).getService();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(proxy.C);
            int marker = parcels.ParcelFlags.value;
            Parcelable request = (BrokerRequest) value;
            if (request == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                request.writeToParcel(parcel, 0);
            }
            try {
                proxy.B.transact(1, parcel, null, 1);
            } finally {
                // The parcel is recycled even if transact throws, and the task gets its null
                // result only after a successful send.
                parcel.recycle();
            }
            taskCompletionSource.task.setResult(null);
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown unchanged through sneakyThrow, and
            // setResult is skipped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void setExtras(Bundle bundle) {
        compat.ContentInfoCalls.setExtras((ContentInfo.Builder) value, bundle);
    }

    @Override
    public final Object keyOf(Object obj) {
        return ((settings.SettingsItem) obj).getKey();
    }

    @Override
    public final Object getValue(Object obj, reflect.KProperty property) {
        KotlinChecks.checkNotNull(property, "property");
        reflect.KProperty kProperty = AudioSessionState.properties[0];
        return (List) ((merged.MergedHelper) value).getValue(null, kProperty);
    }

    @Override
    public final void i(Object obj) {
        Jj jj = (Jj) value;
        results.QueryResult queryResult = (results.QueryResult) obj;
        // Both i and q lock the Jj value before calling r1, so result and error reports do not
        // interleave on that object.
        synchronized (jj) {
            jj.r1(new Wp(25, queryResult));
        }
    }

    @Override
    public final void setLinkUri(Uri uri) {
        compat.ContentInfoCalls.setLinkUri((ContentInfo.Builder) value, uri);
    }

    @Override
    public final Iterator iterator() {
        return ((Iterable) value).iterator();
    }

    @Override
    public final void setFlags(int i) {
        compat.ContentInfoCalls.setFlags((ContentInfo.Builder) value, i);
    }

    @Override
    public final void n(String str, int i, String str2, boolean z) {
        // Only the AdHolder's callback is used, and a null callback makes this call a no-op.
        if_ listener = ((banner.AdHolder) value).callback;
        if (listener != null) {
            listener.d0();
        }
    }

    public final Set snapshot() {
        // The lock guards only the wrapping step. The returned set is a read-only view of the live
        // HashSet, not a copy, so later additions show through it.
        synchronized ((HashSet) value) {
            return Collections.unmodifiableSet((HashSet) value);
        }
    }

    public final void deliverResult(outcome.OperationResult result) {
        KotlinChecks.checkNotNull(result, "result");
        // The target is resumed at most once, because the slot is cleared afterwards and a second
        // call finds null.
        PatternHolder holder = (PatternHolder) value;
        resume.ResumeTarget target = (resume.ResumeTarget) holder.value;
        if (target != null) {
            target.resume(result.value);
        }
        holder.value = null;
    }

    @Override
    public final void q(Throwable th) {
        Jj jj = (Jj) value;
        String message = th.getMessage();
        synchronized (jj) {
            jj.r1(new mz(message, 9));
        }
    }

    @Override
    public final View getView() {
        return (CheckBox) value;
    }

    public final void dismiss(View view) {
        // The view is hidden only when it has a parent (8 is View.GONE), and the pager always
        // returns to page 0.
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((pages.Pager) value).showPage(0);
    }

    public final void saveRecords(ArrayList list) {
        RecordRepository repository = ((DocumentsFragment) value).viewModel().records;
        repository.getClass();
        SaveRecordsSuspendLambda task = new SaveRecordsSuspendLambda(repository, list, null);
        // The save is handed to Tasks.launch on the repository's scope instead of running within
        // this method.
        Tasks.launch((TaskScope) repository.scope, null, null, task, 3);
    }

    @Override
    public final void u(Q3_2 q3_2) {
        ((de) value).c(q3_2);
    }

    // rethrows the binder's checked exceptions unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates as it is, and
        // no RuntimeException is ever returned.
        throw (T) thrown;
    }
}
