package app.sync;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * One titled document inside DocsFormatV2. Both fields are required when decoding.
 */
public final class Doc {

    public static final DocCompanion Companion = new DocCompanion();

    // Title related to the item
    public final String title;

    // Content related to the item
    public final String content;

    // Used by the serializer; the mask tells which fields were read
    public Doc(int index, String title, String content) {
        // Both bits must be set. A mask of 1 (title only) or 2 (content only) throws through
        // throwMissingFields.
        if (3 != (index & 3)) {
            PluginExceptionsKt.throwMissingFieldException(index, 3, DocSerializer.descriptor);
            throw null;
        } else {
            this.title = title;
            this.content = content;
        }
    }

    // Constructor for initializing with specific title and content
    public Doc(String title, String content) {
        // Unlike the decoding constructor, this one throws on a null title or content.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        this.title = title;
        this.content = content;
    }

    // Overriding the equals function to compare objects for equality
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Doc)) {
            return false;
        }

        Doc doc = (Doc) other;
        if (!Intrinsics.areEqual(this.title, doc.title)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.content, doc.content)) {
            return false;
        }

        return true;
    }

    // Overriding the hashCode function to calculate the hash code
    @Override
    public int hashCode() {
        // Title is multiplied by 31 and content added, so swapping title and content usually
        // changes the hash.
        return this.content.hashCode() + (this.title.hashCode() * 31);
    }

    // Overriding the toString function to return a string representation of the object
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Doc(title=").append(this.title).append(", content=").append(this.content).append(')');
        return sb.toString();
    }
}
