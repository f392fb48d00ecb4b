/*
 * One handler class that plays several roles, choosing its behaviour from kind and casting target
 * to whatever that role needs. It commits IME content into a view, builds ad components, runs
 * log-store database jobs, reports purchase updates, handles file-picker and permission results,
 * and drives fast-scroller dragging. The kind and target pairing is fixed at construction, and a
 * mismatched pair fails with ClassCastException on first use. commitContent, onPurchasesUpdated
 * and onTouch ignore kind and cast target to a View, a BillingManager and a FastScroller
 * respectively.
 */
package app.lifecycle;

import android.content.ClipData;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.ads.Ad;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import app.ads.AdComponent;
import app.ads.ComponentKey;
import app.billing.BillingResult;
import app.callbacks.Consumer;
import app.channels.EventChannel;
import app.companions.ImportCompanion;
import app.components.ExecutorKey;
import app.components.TouchHandler;
import app.cursor.Callback;
import app.factories.ComponentFactory;
import app.holders.Holder;
import app.importing.FileOpenFragment;
import app.importing.ImportTextTask;
import app.importing.OpenFileTask;
import app.importing.TextImportFragment;
import app.inputmethod.InputContent;
import valnodex.KotlinChecks;
import app.launch.CoroutineLauncher;
import app.metrics.LogSourceCounts;
import app.permissions.PermissionDialog;
import app.permissions.PermissionFragment;
import app.priority.PriorityMapper;
import app.billing.BillingManager;
import app.reflect.KProperty;
import app.scheduling.Scheduler;
import app.scheduling.Wrapper;
import app.scroll.FastScroller;
import app.scroll.ScrollTarget;
import app.settings.ComponentSettings;
import app.storage.CleanupFunction;
import app.storage.EventStore;
import app.storage.LogStore;
import app.storage.MetricsStore;
import app.supply.Supplier;
import app.tasks.Task;
import app.transport.TransportBuilder;
import app.transportcontext.TransportContext;
import app.ui.Message;
import app.uiutils.UiUtils;
import app.values.ContextProvider;
import app.support.ValueHolder;
import app.view.ContentBuilder;
import app.view.ContentInfoCompat;
import app.view.LegacyContentBuilder;
import app.view.ViewCompat;

public final class MultiTaskHandler implements Consumer, ComponentFactory, Task, TouchHandler {
    /**
     * Selects the branch in create, execute and accept; each of them sends values it does not name
     * to its default case.
     */
    public final int kind;
    /**
     * The object the chosen branch works on; its required type depends on kind and on which method
     * is called.
     */
    public final Object target;

    public MultiTaskHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Wraps the IME content held in holder as a ContentInfoCompat and offers it to the target
     * view. It returns true only when performReceiveContent returns null. On API 25 and above,
     * flag bit 1 asks for permission first, and a failed request returns false without inserting
     * anything.
     */
    public boolean commitContent(Holder holder, int i, Bundle bundle) {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean z = false;
        if (sdkInt >= 25 && (i & 1) != 0) {
            try {
                ((InputContent) holder.value).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // z is still false here, so a failed permission request reports the content as not
                // accepted.
                return z;
            }
            Parcelable parcelable = (Parcelable) ((InputContent) holder.value).getInputContentInfo();
            // The caller's bundle is copied rather than changed before the content-info extra is
            // added; a null bundle gets a fresh one.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContent content = (InputContent) holder.value;
        ClipData clipData = new ClipData(content.getDescription(), new ClipData.Item(content.getContentUri()));
        ContentBuilder builder;
        // API 31 and above use the ValueHolder builder, while older versions fill
        // LegacyContentBuilder's fields directly. Both get the same clip and source 2.
        if (sdkInt >= 31) {
            builder = new ValueHolder(clipData, 2);
        } else {
            LegacyContentBuilder legacyBuilder = new LegacyContentBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 2;
        }
        builder.setLinkUri(content.getLinkUri());
        // bundle is still the caller's value here, possibly null, when the permission branch was
        // skipped.
        builder.setExtras(bundle);
        ContentInfoCompat contentInfo = builder.build();
        // A null remainder means the view consumed the whole content
        if (ViewCompat.performReceiveContent((View) this.target, contentInfo) == null) {
            z = true;
        }
        return z;
    }

    /**
     * Kind 14 returns target itself. Any other kind builds a new AdComponent, which requires
     * target to be an ExecutorKey.
     */
    @Override
    public Object create(Ad ad) {
        switch (this.kind) {
            case 14:
                return this.target;
            default:
                AdComponent component = new AdComponent((Context) ad.b(Context.class), ((ComponentSettings) ad.b(ComponentSettings.class)).getKey(),
                        ad.S(ComponentKey.class), ad.m(ContextProvider.class), (Executor) ad.A((ExecutorKey) this.target));
                return component;
        }
    }

    /**
     * Runs one log-store job chosen by kind. Kind 10 reads the dropped-event counts. Kind 11 runs
     * a CleanupFunction with a time cutoff. Kind 12 clears the dropped rows and stamps the upload
     * time. Any other kind schedules every transport context that still has events. The SQL work
     * commits only if setTransactionSuccessful is reached.
     */
    @Override
    public Object execute() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 10: {
                LogStore store = (LogStore) (MetricsStore) obj;
                store.getClass();
                int defaultCount = LogSourceCounts.defaultCount;
                Supplier supplier = new Supplier(25);
                HashMap map = new HashMap<>();
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                LogSourceCounts counts;
                // tryWithCursor runs the query with a Callback built from store, map and supplier,
                // and its result is taken as the LogSourceCounts.
                try {
                    counts = (LogSourceCounts) LogStore.tryWithCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            new String[0]), new Callback(store, map, supplier, 5));
                    database.setTransactionSuccessful();
                } finally {
                    // endTransaction always runs. If the query threw, setTransactionSuccessful was
                    // skipped, so the transaction rolls back before the exception propagates.
                    database.endTransaction();
                }
                return counts;
            }
            case 11: {
                LogStore store = (LogStore) (EventStore) obj;
                // Example: a clock time of 10,000,000 ms and a maxAgeMs of 3,600,000 give a cutoff
                // of 6,400,000 for CleanupFunction.
                long l = store.clock.getTime() - store.config.maxAgeMs;
                Integer num = (Integer) store.inTransaction(new CleanupFunction(store, l));
                // getClass throws if inTransaction returned null, so a null count never reaches
                // the caller.
                num.getClass();
                return num;
            }
            case 12: {
                LogStore store = (LogStore) ((Wrapper) obj).store;
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                try {
                    // Both statements share one transaction, so the dropped rows are cleared only
                    // together with the timestamp update.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The current time is concatenated into the SQL as a decimal long rather than
                    // bound as a parameter.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                            .execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
            default: {
                Scheduler scheduler = (Scheduler) obj;
                SQLiteDatabase database = ((LogStore) scheduler.eventStore).getDatabase();
                database.beginTransaction();
                ArrayList list;
                try {
                    // Picks each transport context with at least one row in events; distinct keeps
                    // one row per context however many events it has.
                    Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            new String[0]);
                    try {
                        list = new ArrayList<>();
                        while (cursor.moveToNext()) {
                            TransportBuilder builder = TransportContext.builder();
                            builder.setBackendName(cursor.getString(1));
                            // The stored integer priority is turned back into a priority value
                            // through PriorityMapper.
                            builder.setPriority(PriorityMapper.valueOf(cursor.getInt(2)));
                            String extras = cursor.getString(3);
                            // Extras are kept as Base64 text decoded with flags 0; a null column
                            // leaves extras null.
                            builder.extras = extras == null ? null : Base64.decode(extras, 0);
                            list.add(builder.build());
                        }
                    } finally {
                        // The cursor is closed even if building a context throws, before the
                        // transaction ends.
                        cursor.close();
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Scheduling runs after the transaction has ended, and each context is passed with
                // 1 and false.
                for (TransportContext context : (ArrayList<TransportContext>) list) {
                    scheduler.workScheduler.schedule(context, 1, false);
                }
                return null;
            }
        }
    }

    /**
     * Offers true to the purchased-state channel when the response code is 0 or any purchases are
     * listed. Example: a nonzero code with a null or empty list sends nothing, while a nonzero
     * code with one purchase still sends true.
     */
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        BillingManager manager = (BillingManager) this.target;
        KotlinChecks.checkNotNullParameter(manager, "this$0");
        KotlinChecks.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.responseCode == 0 || (list != null && !list.isEmpty())) {
            ((EventChannel) manager.purchasedState).offer(Boolean.TRUE);
        }
    }

    /**
     * Kinds 2 and 3 take a picked Uri. A non-null Uri launches an ImportTextTask or OpenFileTask
     * for the fragment, and null shows "No file selected". Any other kind takes a map of
     * permission results.
     */
    @Override
    public void accept(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 2: {
                Uri uri = (Uri) obj;
                ImportCompanion companion = TextImportFragment.Companion;
                TextImportFragment fragment = (TextImportFragment) obj2;
                KotlinChecks.checkNotNullParameter(fragment, "this$0");
                if (uri != null) {
                    CoroutineLauncher.launch(androidx.lifecycle.W_2.h(fragment), null, null, new ImportTextTask(fragment, uri, null), 3);
                } else {
                    fragment.showMessage(Message.of("No file selected"));
                }
                return;
            }
            case 3: {
                Uri uri2 = (Uri) obj;
                KProperty[] kPropertyArr = FileOpenFragment.delegatedProperties;
                FileOpenFragment fragment = (FileOpenFragment) obj2;
                KotlinChecks.checkNotNullParameter(fragment, "this$0");
                if (uri2 != null) {
                    CoroutineLauncher.launch(androidx.lifecycle.W_2.h(fragment), null, null, new OpenFileTask(fragment, uri2, null), 3);
                } else {
                    fragment.showMessage(Message.of("No file selected"));
                }
                return;
            }
            default: {
                Map map = (Map) obj;
                KProperty[] kPropertyArr2 = PermissionFragment.delegatedProperties;
                PermissionFragment fragment = (PermissionFragment) obj2;
                KotlinChecks.checkNotNullParameter(fragment, "this$0");
                KotlinChecks.checkNotNull(map);
                // Keeps only entries whose value is false, in the map's iteration order; if every
                // permission was granted, denied stays empty.
                LinkedHashMap denied = new LinkedHashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    if (!((Boolean) entry.getValue())) {
                        denied.put(entry.getKey(), entry.getValue());
                    }
                }
                Set keySet = denied.keySet();
                // Only a denial with rationaleEnabled on shows the dialog and returns without
                // proceeding. No denials, or rationale off, falls through to proceed.
                if (!keySet.isEmpty()) {
                    KProperty property = PermissionFragment.delegatedProperties[1];
                    if ((Boolean) fragment.rationaleEnabled.getValue(fragment, property)) {
                        Object dialogProperties = PermissionDialog.delegatedProperties;
                        Collection collection = (Collection) keySet;
                        PermissionDialog dialog = new PermissionDialog();
                        // The denied permission names are copied into a HashSet, so the dialog
                        // receives them without order.
                        HashSet permissions = new HashSet<>(collection);
                        KProperty permissionsProperty = PermissionDialog.delegatedProperties[0];
                        dialog.permissionsArg.setValue(dialog, permissionsProperty, permissions);
                        UiUtils.show(fragment, dialog, false, 6);
                        return;
                    }
                }
                fragment.proceed();
                return;
            }
        }
    }

    /**
     * Drives the fast-scroller thumb from touch events and returns true while a drag is active.
     * When the scroller is disabled, it returns false and changes nothing. Action 0 (down) starts
     * a drag only on a visible thumb, 2 (move) can start a drag and then scrolls, and 1 (up) or 3
     * (cancel) end the drag.
     */
    public boolean onTouch(Object obj) {
        MotionEvent motionEvent = (MotionEvent) obj;
        FastScroller scroller = (FastScroller) this.target;
        boolean enabled = scroller.enabled;
        boolean z = false;
        if (enabled) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            Rect rect = scroller.getPadding();
            int action = motionEvent.getAction();
            View view = scroller.thumbView;
            if (action != 0) {
                if (action != 1) {
                    if (action == 2) {
                        boolean dragging = scroller.dragging;
                        ScrollTarget scrollTarget = scroller.scrollTarget;
                        View containerView = scroller.containerView;
                        int thumbHeight = scroller.thumbHeight;
                        if (!dragging) {
                            float downX = scroller.downX;
                            float downY = scroller.downY;
                            // A drag not started on down begins only if the down point was on the
                            // track and the vertical travel exceeds touchSlop.
                            if (scroller.isInside(scroller.trackView, downX, downY) && Math.abs(y - scroller.downY) > scroller.touchSlop) {
                                // Grabbing the thumb keeps its current offset and measures from
                                // the previous event's y, so the thumb does not jump.
                                if (scroller.isInside(view, scroller.downX, scroller.downY)) {
                                    scroller.dragStartY = scroller.lastY;
                                    scroller.dragStartOffset = scroller.thumbOffset;
                                } else {
                                    // Jump so the thumb is centered under the finger
                                    scroller.dragStartY = y;
                                    // Example: y 500, rect.top 20 and thumbHeight 60 give an
                                    // offset of 500 - 20 - 30 = 450.
                                    int offset = scroller.dragStartOffset = (int) (y - rect.top - thumbHeight / 2.0f);
                                    Rect padding = scroller.getPadding();
                                    // range is how far the thumb can travel: container height
                                    // minus top and bottom padding minus thumb height.
                                    int range = containerView.getHeight() - padding.top - padding.bottom - thumbHeight;
                                    int clamped = UiUtils.clamp(offset, 0, range);
                                    // Scroll position is the scrollable height scaled by
                                    // clamped/range, with the product formed in long to avoid int
                                    // overflow. Example: content 5000, container 1000, clamped 450
                                    // and range 900 give 4000 * 450 / 900 = 1800.
                                    scrollTarget.scrollTo((int) ((long) (scrollTarget.getContentHeight() - containerView.getHeight()) * clamped / range));
                                }
                                scroller.setDragging(true);
                            }
                        }
                        // Runs on every move while dragging, including the move that just started
                        // the drag, so the first move already scrolls.
                        if (scroller.dragging) {
                            // Example: dragStartOffset 450, dragStartY 500 and y 560 give 510
                            // before clamping.
                            int offset = scroller.dragStartOffset + (int) (y - scroller.dragStartY);
                            Rect padding = scroller.getPadding();
                            int range = containerView.getHeight() - padding.top - padding.bottom - thumbHeight;
                            int clamped = UiUtils.clamp(offset, 0, range);
                            scrollTarget.scrollTo((int) ((long) (scrollTarget.getContentHeight() - containerView.getHeight()) * clamped / range));
                        }
                    } else if (action == 3) {
                        scroller.setDragging(false);
                    }
                } else {
                    scroller.setDragging(false);
                }
            } else {
                scroller.downX = x;
                scroller.downY = y;
                // A down on the thumb only starts a drag while the thumb is visible, meaning its
                // alpha is above 0.
                if (view.getAlpha() > 0.0f && scroller.isInside(view, x, y)) {
                    scroller.dragStartY = y;
                    scroller.dragStartOffset = scroller.thumbOffset;
                    scroller.setDragging(true);
                }
            }
            // lastY is stored on every event while enabled, so a later move that starts a thumb
            // drag measures from it.
            scroller.lastY = y;
            z = scroller.dragging;
        }
        return z;
    }
}
