/*
 * Holds two Object fields and an int kind behind several callbacks: forwarding window insets to a
 * Kotlin function, a database read that gathers stored events with their metadata, component
 * creation, and two store operations run as a critical section. onApplyWindowInsets and apply
 * ignore kind and always cast first and second to fixed types, while create and execute branch on
 * kind. Each instance therefore has to be built with the field types that its invoked method casts
 * to.
 */
package app.support;

import R.OnApplyWindowInsetsListener;
import R.WindowInsetsCompat;

import kotlin.jvm.functions.Function2;

import valnodex.KotlinChecks;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Trace;
import android.view.View;
import android.view.WindowInsets;

import com.google.android.gms.internal.ads.Ad;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import upload.UploadWorker;

import store.TextItem;
import store.MetadataPair;
import store.ItemWithIcon;
import store.PersistedRecord;
import store.StoreConfig;

import transport.Event;
import transport.EventBuilder;
import transport.EventContext;

import priority.PriorityLevel;

import drops.DropCause;

import merged.MergedHelper;

import components.Factory;
import components.Registration;

import sync.CriticalSection;

public final class TaggedTask implements Factory, OnApplyWindowInsetsListener, CriticalSection, TextItem {
    public final Object first;
    public final int kind;
    public final Object second;

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // first must be a Function2 and second the View whose insets are handled, or the casts
        // throw ClassCastException.
        Function2 listener = (Function2) first;
        KotlinChecks.checkNotNull(listener, "$listener");
        View view2 = (View) second;
        KotlinChecks.checkNotNull(view2, "$this_onInsets");
        KotlinChecks.checkNotNull(view, "<anonymous parameter 0>");
        // The listener receives the stored View, not the view argument. It also gets
        // WindowInsetsCompat.g applied to the platform insets when toWindowInsets returns
        // non-null, and otherwise the original object.
        WindowInsets platformInsets = windowInsets.toWindowInsets();
        return (WindowInsetsCompat) listener.invoke(view2, platformInsets != null ? WindowInsetsCompat.g(null, platformInsets) : windowInsets);
    }

    public TaggedTask(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object apply(Object sQLiteDatabase) {
        // Events for the requested priority are loaded first, with config.limit passed as the cap.
        SQLiteDatabase database = (SQLiteDatabase) sQLiteDatabase;
        ItemWithIcon itemWithIcon = (ItemWithIcon) first;
        StoreConfig config = itemWithIcon.config;
        int limit = config.limit;
        EventContext eventContext = (EventContext) second;
        ArrayList events = itemWithIcon.loadEvents(database, eventContext, limit);
        // fill the remaining room with events of the other priorities
        for (PriorityLevel level : PriorityLevel.values()) {
            if (level != eventContext.priority) {
                int size = events.size();
                // Worked example: with a limit of 50 and 42 events loaded, the next priority is
                // queried with 8; once remaining reaches 0, the loop stops early.
                int remaining = config.limit - size;
                if (remaining <= 0) {
                    break;
                }
                eventContext.getClass();
                MergedHelper builder = EventContext.builder();
                builder.setBackendName(eventContext.backendName);
                builder.setPriority(level);
                // Backend name and extras are copied from the original context, so only the
                // priority differs between these queries.
                builder.extras = eventContext.extras;
                events.addAll(itemWithIcon.loadEvents(database, builder.build(), remaining));
            }
        }
        HashMap hashMap = new HashMap();
        // All loaded ids go into one IN clause; for example, ids 3, 7 and 9 give event_id IN
        // (3,7,9).
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int index = 0; index < events.size(); index++) {
            sb.append(((PersistedRecord) events.get(index)).id);
            if (index < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor query = database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            // Metadata rows are grouped by event id into sets of name/value pairs. The cursor is
            // closed in finally even if reading fails.
            while (query.moveToNext()) {
                long eventId = query.getLong(0);
                Set set = (Set) hashMap.get(Long.valueOf(eventId));
                if (set == null) {
                    set = new HashSet();
                    hashMap.put(Long.valueOf(eventId), set);
                }
                set.add(new MetadataPair(query.getString(1), query.getString(2)));
            }
        } finally {
            query.close();
        }
        // Events without metadata are left as they are. Each other event is replaced in place by a
        // record with the same id and context, whose event carries every stored pair.
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            PersistedRecord record = (PersistedRecord) listIterator.next();
            if (!hashMap.containsKey(Long.valueOf(record.id))) {
                continue;
            }
            EventBuilder eventBuilder = record.event.toBuilder();
            long id = record.id;
            for (MetadataPair pair : (Set<MetadataPair>) hashMap.get(Long.valueOf(id))) {
                eventBuilder.addMetadata(pair.name, pair.value);
            }
            Event event = eventBuilder.build();
            listIterator.set(new PersistedRecord(id, record.context, event));
        }
        return events;
    }

    @Override
    public Object create(Ad ad) {
        switch (this.kind) {
            case 0:
                // Kind 0 makes a LibraryVersion named by first. Its version is the string that the
                // TaggedHandler in second computes from the Context returned by
                // ad.b(Context.class).
                return new LibraryVersion((String) this.first, ((TaggedHandler) this.second).extractVersion((Context) ad.b(Context.class)));
            default:
                String s = (String) this.first;
                Registration registration = (Registration) this.second;
                // Every other kind wraps the registration's factory call in a trace section
                // labeled with first. The finally ends the section even if the factory throws, so
                // begin and end stay paired.
                try {
                    Trace.beginSection(s);
                    return registration.factory.create(ad);
                } finally {
                    Trace.endSection();
                }
        }
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            case 3:
                {
                    UploadWorker owner = (UploadWorker) this.first;
                    ItemWithIcon itemWithIcon = (ItemWithIcon) owner.eventStore;
                    itemWithIcon.getClass();
                    Iterable<Long> eventIds = (Iterable) second;
                    // Kind 3 deletes all the given event rows in one statement and skips the
                    // database when the id collection is empty.
                    if (eventIds.iterator().hasNext()) {
                        String idList = ItemWithIcon.joinIds(eventIds);
                        itemWithIcon.getDatabase().compileStatement("DELETE FROM events WHERE _id in " + idList).execute();
                    }
                    return null;
                }
            default:
                {
                    UploadWorker owner2 = (UploadWorker) this.first;
                    owner2.getClass();
                    // Any other kind records each entry's Integer count as dropped under its key,
                    // with INVALID_PAYLOD as the cause.
                    for (Map.Entry entry : (Set<Map.Entry>) ((Map) second).entrySet()) {
                        long count = ((Integer) entry.getValue()).intValue();
                        DropCause reason = DropCause.INVALID_PAYLOD;
                        String key = (String) entry.getKey();
                        ((ItemWithIcon) owner2.metricsStore).recordDropped(count, reason, key);
                    }
                    return null;
                }
        }
    }
}
