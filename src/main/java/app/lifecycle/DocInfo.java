/*
 * Parcelable document statistics: creation time in ms, char count, word count and byte size. It
 * has value equality, a matching hash and a readable form. DocInfoComputer builds it and
 * DocInfoDialog formats its fields for display.
 */
package app.lifecycle;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.ParcelCreator;
import kotlin.jvm.internal.Intrinsics;

public final class DocInfo implements Parcelable {
    public static final Creator<DocInfo> CREATOR = new ParcelCreator(4);
    public final int byteSize;
    public final int charCount;
    public final long createdMs;
    public final int wordCount;

    /**
     * Argument order is charCount, wordCount, byteSize, createdMs, which differs from the field
     * order used by toString and the parcel, so positional calls must follow this signature.
     */
    public DocInfo(int charCount, int wordCount, int byteSize, long createdMs) {
        this.createdMs = createdMs;
        this.charCount = charCount;
        this.wordCount = wordCount;
        this.byteSize = byteSize;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Two instances are equal only when all four fields match; comparing with itself returns true
     * at once.
     */
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof DocInfo)) {
                return false;
            }
            DocInfo docInfo = (DocInfo) o;
            if (this.createdMs != docInfo.createdMs) {
                return false;
            }
            if (this.charCount != docInfo.charCount) {
                return false;
            }
            if (this.wordCount != docInfo.wordCount) {
                return false;
            }
            if (this.byteSize != docInfo.byteSize) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        long j = this.createdMs;
        // Folds the long time into an int as Long.hashCode does, by XOR of its high and low
        // halves, then mixes in the three ints with a factor of 31.
        return (((((((int) (j ^ (j >>> 32))) * 31) + this.charCount) * 31) + this.wordCount) * 31) + this.byteSize;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DocInfo(createdMs=");
        sb.append(this.createdMs);
        sb.append(", charCount=");
        sb.append(this.charCount);
        sb.append(", wordCount=");
        sb.append(this.wordCount);
        sb.append(", byteSize=");
        sb.append(this.byteSize);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Written as createdMs, charCount, wordCount, byteSize; the creator must read them in this
        // order.
        out.writeLong(this.createdMs);
        out.writeInt(this.charCount);
        out.writeInt(this.wordCount);
        out.writeInt(this.byteSize);
    }
}
