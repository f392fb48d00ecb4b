/*
 * Immutable, parcelable dictionary record made of a target string, a replacement string, a set of
 * RecordCondition values, an enabled flag and a string id. It has two serialization entry points.
 * The bitmask constructor fills in defaults for absent fields: enabled becomes true and id becomes
 * a fresh random UUID. The primary constructor rejects nulls. copy rebuilds a record from the
 * given one and always keeps its id. writeToParcel writes the fields in a fixed order, and
 * whatever reads the parcel must consume them in that same order.
 */
package app.rec;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Set;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.LinkedHashSetSerializer;

import kotlinx.serialization.KSerializer;


public final class DictRecord implements Parcelable {
    public static final DictRecordCompanion Companion = new DictRecordCompanion();
    public static final Parcelable.Creator<DictRecord> CREATOR = new DictRecordCreator();
    /**
     * Per-field serializers indexed by field position (target, replacement, conditions, enabled,
     * id); only index 2 needs an explicit one, and the other slots are null.
     */
    public static final KSerializer[] childSerializers;
    public final String target;
    public final String replacement;
    public final Set conditions;
    public final boolean enabled;
    public final String id;

    static {
        RecordCondition[] values = RecordCondition.values();
        Intrinsics.checkNotNullParameter(values, "values");
        // The enum serializer is built over every RecordCondition constant and wrapped in
        // LinkedHashSetSerializer, so decoded conditions keep their encoded order.
        EnumSerializer conditionSerializer = new EnumSerializer("app.rec.RecordCondition", values);
        childSerializers = new KSerializer[]{
                null,
                null,
                new LinkedHashSetSerializer(conditionSerializer),
                null,
                null,
        };
    }

    // Bit 8 of the mask means "enabled" was left at its default
    public DictRecord(int mask, String target, String replacement, Set conditions, boolean enabled) {
        // The id is always a new random UUID here. Example: mask 8 with enabled false yields
        // enabled true, while mask 0 keeps the passed value.
        this(target, replacement, conditions, (mask & 8) != 0 || enabled, UUID.randomUUID().toString());
    }

    // Deserialization constructor: the low three bits mark the required fields
    public DictRecord(int seen, String target, String replacement, Set conditions, boolean enabled, String id) {
        // Bits 1, 2 and 4 (target, replacement, conditions) must all be set. Example: seen 11
        // gives 11 & 7 = 3, so the missing-field exception is raised for the conditions field.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, DictRecordSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.target = target;
        this.replacement = replacement;
        this.conditions = conditions;
        // Example: seen 7 means enabled is true and id is a new UUID; seen 31 takes both enabled
        // and id from the arguments.
        if ((seen & 8) == 0) {
            this.enabled = true;
        } else {
            this.enabled = enabled;
        }
        if ((seen & 0x10) == 0) {
            String newId = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(newId, "toString(...)");
            this.id = newId;
        } else {
            this.id = id;
        }
    }

    /**
     * Each reference argument goes through checkNotNullParameter, which throws on null. The set
     * reference is stored as given.
     */
    public DictRecord(String target, String replacement, Set conditions, boolean enabled, String id) {
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(replacement, "replacement");
        Intrinsics.checkNotNullParameter(conditions, "conditions");
        Intrinsics.checkNotNullParameter(id, "id");
        this.target = target;
        this.replacement = replacement;
        this.conditions = conditions;
        this.enabled = enabled;
        this.id = id;
    }

    // Fields whose bit is set in the mask are taken from the given record
    public static DictRecord copy(
            DictRecord record,
            String target,
            String replacement,
            Set conditions,
            boolean enabled,
            int mask
    ) {
        // A set bit keeps the record's own value and ignores the argument. Example: mask 13
        // (1+4+8) keeps target, conditions and enabled from the record and takes replacement from
        // the argument.
        String newTarget = (mask & 1) != 0 ? record.target : target;
        String newReplacement = (mask & 2) != 0 ? record.replacement : replacement;
        Set newConditions = (mask & 4) != 0 ? record.conditions : conditions;
        boolean newEnabled = (mask & 8) != 0 ? record.enabled : enabled;
        Intrinsics.checkNotNullParameter(newTarget, "target");
        Intrinsics.checkNotNullParameter(newReplacement, "replacement");
        Intrinsics.checkNotNullParameter(newConditions, "conditions");
        String id = record.id;
        Intrinsics.checkNotNullParameter(id, "id");
        return new DictRecord(newTarget, newReplacement, newConditions, newEnabled, id);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DictRecord)) return false;
        DictRecord other = (DictRecord) obj;
        if (!Intrinsics.areEqual(this.target, other.target)) return false;
        if (!Intrinsics.areEqual(this.replacement, other.replacement)) return false;
        if (!Intrinsics.areEqual(this.conditions, other.conditions)) return false;
        if (this.enabled != other.enabled) return false;
        return Intrinsics.areEqual(this.id, other.id);
    }

    @Override
    public final int hashCode() {
        // Combines all five fields with multiplier 31, consistent with equals; 1231 and 1237 are
        // the standard Boolean hash codes for true and false.
        int hash = (this.target.hashCode() * 31 + this.replacement.hashCode()) * 31;
        int hash2 = ((conditions.hashCode() + hash) * 31 + (this.enabled ? 1231 : 1237)) * 31;
        return this.id.hashCode() + hash2;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DictRecord(target=")
                .append(this.target).append(", replacement=")
                .append(this.replacement).append(", conditions=")
                .append(this.conditions).append(", enabled=")
                .append(this.enabled).append(", id=");
        return builder.append(this.id).append(')').toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.target);
        out.writeString(this.replacement);
        Set conditions = this.conditions;
        // Conditions are written as a count followed by each constant's name in the set's
        // iteration order; an element that is not a RecordCondition throws ClassCastException.
        out.writeInt(conditions.size());
        for (RecordCondition recordCondition : (Set<RecordCondition>) conditions) {
            out.writeString(recordCondition.name());
        }
        // The boolean is written as the int 1 or 0.
        out.writeInt(this.enabled ? 1 : 0);
        out.writeString(this.id);
    }
}
