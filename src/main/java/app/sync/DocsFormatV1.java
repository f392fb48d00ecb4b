/*
 * Holds the V1 export shape, a single required docs list of strings. DocsFormatV1Serializer builds
 * and writes it through the static childSerializers array, whose only entry is an
 * ArrayListSerializer of StringSerializer. equals, hashCode and toString all depend on docs alone.
 */
package app.sync;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

// Export format with a plain list of doc texts
public final class DocsFormatV1 implements ServiceClient {

    public static final DocsFormatV1Companion Companion = new DocsFormatV1Companion();

    /**
     * This serializer is shared by encoding, decoding and childSerializers() in
     * DocsFormatV1Serializer, so changing it changes all three.
     */
    public static final KSerializer[] childSerializers = {
            new ArrayListSerializer(StringSerializer.INSTANCE)
    };

    // List of items related to the structure
    public final List docs;

    // Used by the serializer; the mask tells which fields were read
    public DocsFormatV1(int bitMask, List docs) {
        // Bit 1 of the mask means docs was decoded. Mask 0 means the field was missing, so
        // construction stops with a missing field exception naming the V1 descriptor.
        if (1 != (bitMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(bitMask, 1, DocsFormatV1Serializer.descriptor);
            throw null;
        } else {
            this.docs = docs;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DocsFormatV1)) {
            return false;
        } else {
            DocsFormatV1 docsFormatV1 = (DocsFormatV1) other;
            if (!Intrinsics.areEqual(this.docs, docsFormatV1.docs)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        return docs.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder append = new StringBuilder("DocsFormatV1(docs=").append(this.docs).append(')');
        return append.toString();
    }
}
