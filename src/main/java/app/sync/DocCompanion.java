package app.sync;

import serial.ValueSerializer;

// Companion that provides the Doc serializer
public final class DocCompanion {

    public final ValueSerializer serializer() {
        return DocSerializer.instance;
    }
}
