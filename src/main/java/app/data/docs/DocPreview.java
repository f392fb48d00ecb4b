/*
 * Parcelable summary of one document: its id plus preview strings for content and title, compared
 * by value across all three.
 */
package app.data.docs;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.CreatorFactory;
import kotlin.jvm.internal.Intrinsics;

public final class DocPreview implements Parcelable {
    public static final Parcelable.Creator<DocPreview> CREATOR = new CreatorFactory(8);
    public final String contentPreview;
    public final long docId;
    public final String titlePreview;

    /**
     * Both strings must be non-null; a null fails the Intrinsics check here with an exception
     * instead of surfacing later.
     */
    public DocPreview(long docId, String contentPreview, String titlePreview) {
        Intrinsics.checkNotNullParameter(contentPreview, "contentPreview");
        Intrinsics.checkNotNullParameter(titlePreview, "titlePreview");
        this.docId = docId;
        this.contentPreview = contentPreview;
        this.titlePreview = titlePreview;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.docId);
        out.writeString(this.contentPreview);
        out.writeString(this.titlePreview);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DocPreview)) {
            return false;
        }
        DocPreview docPreview = (DocPreview) other;
        return this.docId == docPreview.docId && Intrinsics.areEqual(this.contentPreview, docPreview.contentPreview) && Intrinsics.areEqual(this.titlePreview, docPreview.titlePreview);
    }

    public int hashCode() {
        long docId = this.docId;
        // Equals (idHash * 31 + contentHash) * 31 + titleHash, where idHash XORs the high and low
        // 32 bits of docId; docId 1 gives idHash 1.
        return this.titlePreview.hashCode() + ((int) (docId ^ (docId >>> 32)) * 31 + this.contentPreview.hashCode()) * 31;
    }

    public String toString() {
        StringBuilder scanline = new StringBuilder("DocPreview(docId=");
        scanline.append(this.docId);
        scanline.append(", contentPreview=");
        scanline.append(this.contentPreview);
        scanline.append(", titlePreview=");
        return scanline.append(this.titlePreview).append(')').toString();
    }
}
