/*
 * A document together with its selected flag, written to a Parcel and compared by value.
 */
package app.nav;

import android.os.Parcel;
import android.os.Parcelable;

import app.data.docs.DocPreview;
import kotlin.jvm.internal.Intrinsics;
import parcel.CreatorFactory;

public final class Tab implements Parcelable {
    /**
     * Built by CreatorFactory with the argument 11; whatever it reads must follow the order that
     * writeToParcel writes.
     */
    public static final Parcelable.Creator<Tab> CREATOR = new CreatorFactory(11);
    public final DocPreview doc;
    public final boolean selected;

    public Tab(DocPreview docPreview, boolean z) {
        Intrinsics.checkNotNullParameter(docPreview, "doc");
        this.doc = docPreview;
        this.selected = z;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Tab)) {
            return false;
        }
        Tab tab = (Tab) obj;
        if (!Intrinsics.areEqual(this.doc, tab.doc)) {
            return false;
        }
        return this.selected == tab.selected;
    }

    public final int hashCode() {
        return (this.doc.hashCode() * 31) + (this.selected ? 1231 : 1237);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Tab(doc=");
        sb.append(this.doc);
        sb.append(", selected=");
        return sb.append(this.selected).append(')').toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The doc writes itself first with the same flags and the selected flag follows as 1 or 0,
        // so a reader must take the doc first and the int after it.
        this.doc.writeToParcel(out, flags);
        out.writeInt(this.selected ? 1 : 0);
    }
}
