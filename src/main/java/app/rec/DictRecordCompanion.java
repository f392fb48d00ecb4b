/*
 * Returns the single DictRecordSerializer instance that serializes DictRecord.
 */
package app.rec;

import kotlinx.serialization.KSerializer;

public final class DictRecordCompanion {
    public final KSerializer serializer() {
        return DictRecordSerializer.INSTANCE;
    }
}
