package app.sync;

import kotlinx.serialization.KSerializer;

// Companion that provides the DocsFormatV1 serializer
public final class DocsFormatV1Companion {

    /**
     * Returns the shared singleton; no serializer is created per call.
     */
    public final KSerializer serializer() {
        return DocsFormatV1Serializer.instance;
    }
}
