package app.rec;

import s4.KSerializer;

public final class DictRecordCompanion {
    /**
     * Every call returns the same shared serializer instance.
     */
    public final KSerializer serializer() {
        return DictRecordSerializer.INSTANCE;
    }
}
