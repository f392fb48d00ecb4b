/*
 * Immutable value that holds a document preview, its position within a total count, and whether it
 * can be deleted. It compares field by field, hashes to match, and prints a readable form.
 */
package app.lifecycle;

import app.data.docs.DocPreview;
import kotlin.jvm.internal.Intrinsics;

public final class DocHeader {
    public final boolean canDelete;
    public final DocPreview preview;
    public final int pos;
    public final int total;

    public DocHeader(DocPreview docPreview, int pos, int total, boolean canDelete) {
        this.preview = docPreview;
        this.pos = pos;
        this.total = total;
        this.canDelete = canDelete;
    }

    /**
     * Equal only when the other object is a DocHeader whose preview matches by null-safe equality
     * and whose pos, total and canDelete match exactly. Comparing an instance with itself returns
     * true without checks.
     */
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof DocHeader)) {
                return false;
            }
            DocHeader docHeader = (DocHeader) other;
            if (!Intrinsics.areEqual(this.preview, docHeader.preview)) {
                return false;
            }
            if (this.pos != docHeader.pos) {
                return false;
            }
            if (this.total != docHeader.total) {
                return false;
            }
            if (this.canDelete != docHeader.canDelete) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Combines the four fields by multiplying by 31 at each step, using 1231 for true and 1237
        // for false as Boolean.hashCode does, so equal headers hash alike.
        return ((((((this.preview.hashCode() * 31) + this.pos) * 31) + this.total) * 31) + (this.canDelete ? 1231 : 1237));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DocHeader(preview=");
        sb.append(this.preview);
        sb.append(", pos=");
        sb.append(this.pos);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", canDelete=");
        return sb.append(this.canDelete).append(')').toString();
    }
}
