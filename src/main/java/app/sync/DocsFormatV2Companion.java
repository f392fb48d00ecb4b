package app.sync;

import serial.ValueSerializer;

// Companion that provides the DocsFormatV2 serializer
public final class DocsFormatV2Companion {

    public final ValueSerializer serializer() {
        return DocsFormatV2Serializer.instance;
    }
}
