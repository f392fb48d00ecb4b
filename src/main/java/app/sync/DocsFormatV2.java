package app.sync;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * V2 export: titled docs plus a dictionary held as a string.
 */
public final class DocsFormatV2 implements ServiceClient {

    public static final DocsFormatV2Companion Companion = new DocsFormatV2Companion();

    /**
     * The null slot stands for dict, whose string serializer DocsFormatV2Serializer supplies
     * directly.
     */
    public static final KSerializer[] childSerializers = {
            new ArrayListSerializer(DocSerializer.instance),
            null
    };

    // List of items related to the structure
    public final List docs;

    // Dictionary related to the structure
    public final String dict;

    // Used by the serializer; the mask tells which fields were read
    public DocsFormatV2(int index, String dict, List docs) {
        // Both docs (bit 1) and dict (bit 2) must have been read, so the mask must be 3.
        if (3 != (index & 3)) {
            PluginExceptionsKt.throwMissingFieldException(index, 3, DocsFormatV2Serializer.descriptor);
            throw null;
        } else {
            this.docs = docs;
            this.dict = dict;
        }
    }

    // Constructor for initializing with specific docs and dict
    public DocsFormatV2(String dict, ArrayList docs) {
        // Arguments are stored without null checks; note that dict comes first.
        this.docs = docs;
        this.dict = dict;
    }

    // Overriding the equals function to compare objects for equality
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof DocsFormatV2)) {
            return false;
        }

        DocsFormatV2 docsFormatV2 = (DocsFormatV2) other;
        if (!Intrinsics.areEqual(this.docs, docsFormatV2.docs)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.dict, docsFormatV2.dict)) {
            return false;
        }

        return true;
    }

    // Overriding the hashCode function to calculate the hash code
    @Override
    public int hashCode() {
        // docs is multiplied by 31 and dict added, covering the same two fields as equals.
        return this.dict.hashCode() + (this.docs.hashCode() * 31);
    }

    // Overriding the toString function to return a string representation of the object
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DocsFormatV2(docs=").append(this.docs).append(", dict=").append(this.dict).append(')');
        return sb.toString();
    }
}
