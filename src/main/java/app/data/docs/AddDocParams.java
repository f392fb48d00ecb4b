/*
 * Immutable pair of a raw title and content for adding a document, with value equality, matching
 * hashing and a readable string form.
 */
package app.data.docs;

import kotlin.jvm.internal.Intrinsics;

public final class AddDocParams {
    public final String content;
    public final String rawTitle;

    /**
     * Bit 1 of defaultsMask replaces rawTitle with an empty string, and content is always empty
     * here: mask 1 gives ("", ""), and mask 0 with "Notes" gives ("Notes", "").
     */
    public AddDocParams(String rawTitle, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? "" : rawTitle, "");
    }

    /**
     * Both values must be non-null; a null fails its check before any field is set.
     */
    public AddDocParams(String rawTitle, String content) {
        Intrinsics.checkNotNullParameter(rawTitle, "rawTitle");
        Intrinsics.checkNotNullParameter(content, "content");
        this.rawTitle = rawTitle;
        this.content = content;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddDocParams)) {
            return false;
        }
        AddDocParams other = (AddDocParams) obj;
        String otherTitle = other.rawTitle;
        if (Intrinsics.areEqual(this.rawTitle, otherTitle)) {
            return Intrinsics.areEqual(this.content, other.content);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes 31 × title hash + content hash, so equal titles and contents, as tested by
        // equals, give equal hashes.
        return this.content.hashCode() + (this.rawTitle.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("AddDocParams(rawTitle=").append(this.rawTitle).append(", content=").append(this.content).append(')').toString();
    }
}
