/*
 * Accumulates per-id filter results for one app: two bit sets of boolean outcomes, a map holding
 * the largest seconds value seen per id, and a list of seconds values per id. applyUpdate folds
 * one EventUpdate into these collections under the update's id. It reads a remote config flag to
 * decide whether the per-id lists may repeat a value. One constructor starts empty; the other
 * seeds state from existing collections.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.K3_2;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.Map;

import collection.IndexedMap;

public final class AudienceFilterState {
    public final AnalyticsContext appContext;
    public final String appId;
    /**
     * True only when built by the empty constructor; the seeding constructor sets it false.
     */
    public final boolean isDefault;
    public final BitSet secondBooleanValues;
    public final BitSet firstBooleanValues;
    /**
     * Each entry is an update timestamp divided by 1000, not the raw millisecond value.
     */
    public final Map timestampMillis;
    public final IndexedMap listValues;
    /**
     * Left null by the first constructor and set only by the seeding one.
     */
    public com.google.android.gms.internal.measurement.p1_2 sessionInfo;

    public AudienceFilterState(AnalyticsContext appContext, String appId) {
        this.appContext = appContext;
        this.appId = appId;
        this.isDefault = true;
        this.secondBooleanValues = new BitSet();
        this.firstBooleanValues = new BitSet();
        this.timestampMillis = new IndexedMap();
        this.listValues = new IndexedMap();
    }

    /**
     * The bit sets and timestamp map are kept by reference, so later applyUpdate calls also change
     * the caller's objects. Each single Long in longValues becomes a one-element list.
     */
    public AudienceFilterState(AnalyticsContext appContext, String appId, com.google.android.gms.internal.measurement.p1_2 sessionInfo, BitSet secondBooleanValues, BitSet firstBooleanValues, IndexedMap timestampMillis, IndexedMap longValues) {
        this.appContext = appContext;
        this.appId = appId;
        this.secondBooleanValues = secondBooleanValues;
        this.firstBooleanValues = firstBooleanValues;
        this.timestampMillis = timestampMillis;
        this.listValues = new IndexedMap();
        for (Object o : longValues.keySet()) {
            Integer num = (Integer) o;
            ArrayList list = new ArrayList();
            list.add((Long) longValues.getOrDefault(num, null));
            this.listValues.put(num, list);
        }
        this.isDefault = false;
        this.sessionInfo = sessionInfo;
    }

    public final void applyUpdate(EventUpdate update) {
        int id = update.getId();
        Boolean objectValue = update.firstValue;
        if (objectValue != null) {
            this.firstBooleanValues.set(id, objectValue.booleanValue());
        }
        Boolean objectValue2 = update.secondValue;
        if (objectValue2 != null) {
            this.secondBooleanValues.set(id, objectValue2.booleanValue());
        }
        if (update.timestamp != null) {
            Long timestamp = (Long) this.timestampMillis.get(Integer.valueOf(id));
            // Integer division truncates. With 5 stored, 7999 gives 7 and replaces it, while 4000
            // gives 4 and leaves 5, so the map keeps the largest value seen.
            long timestampInSeconds = update.timestamp / 1000;
            if (timestamp == null || timestampInSeconds > timestamp.longValue()) {
                this.timestampMillis.put(Integer.valueOf(id), Long.valueOf(timestampInSeconds));
            }
        }
        if (update.eventTimestamp != null) {
            List eventList = (List) this.listValues.getOrDefault(Integer.valueOf(id), null);
            // The list is created and stored on first use, before any clearing, so an id always
            // has an entry once an event timestamp arrives.
            if (eventList == null) {
                eventList = new ArrayList();
                this.listValues.put(Integer.valueOf(id), eventList);
            }
            if (update.shouldClear()) {
                eventList.clear();
            }
            K3_2.a();
            ServiceClient client = ((AppServices) this.appContext.services).client;
            String appId = this.appId;
            ConfigFlag excludeFlag = ConfigFlags.UNIQUE_LIST_VALUES;
            // This second clear depends on the same flag. Both clears run before the add, so the
            // new value always survives them.
            if (client.isEnabled(appId, excludeFlag) && update.shouldClearWhenUnique()) {
                eventList.clear();
            }
            K3_2.a();
            ServiceClient client2 = ((AppServices) this.appContext.services).client;
            ConfigFlag flag = ConfigFlags.UNIQUE_LIST_VALUES;
            String packageName = this.appId;
            if (client2.isEnabled(packageName, flag)) {
                // With the flag on, each value is stored only once.
                long value = update.eventTimestamp / 1000;

                if (!eventList.contains(Long.valueOf(value))) {
                    eventList.add(Long.valueOf(value));
                }
            } else {
                // With the flag off, repeats are appended: list [3] with 3500 ms becomes [3, 3],
                // whereas with the flag on it stays [3].
                eventList.add(Long.valueOf(update.eventTimestamp.longValue() / 1000));
            }
        }
    }
}
