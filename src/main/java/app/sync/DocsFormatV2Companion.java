package app.sync;

import kotlinx.serialization.KSerializer;

// Companion that provides the DocsFormatV2 serializer
public final class DocsFormatV2Companion {

    public final KSerializer serializer() {
        return DocsFormatV2Serializer.instance;
    }
}
