package app.sync;

import kotlinx.serialization.KSerializer;

// Companion that provides the Doc serializer
public final class DocCompanion {

    public final KSerializer serializer() {
        return DocSerializer.instance;
    }
}
