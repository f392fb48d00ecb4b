/*
 * Immutable, parcelable note record holding an id, title, content and creation time, with value
 * equality over all four fields. Instances cross bundle or process boundaries through
 * writeToParcel and the shared CREATOR.
 */
package app.data.docs;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.CreatorFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Doc implements Parcelable {
    public static final Parcelable.Creator<Doc> CREATOR = new CreatorFactory(7);
    public final String content;
    public final long created;
    public final long id;
    public final String title;

    public Doc(long id, String title, String content, long created) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        this.id = id;
        this.title = title;
        this.content = content;
        this.created = created;
    }

    /**
     * True only when both fields are empty or whitespace; for example title " " with content ""
     * gives true, while title "a" gives false.
     */
    public final boolean isBlank() {
        return StringsKt.isBlank(this.content) && StringsKt.isBlank(this.title);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.id);
        out.writeString(this.title);
        out.writeString(this.content);
        out.writeLong(this.created);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Doc)) {
            return false;
        }
        Doc doc = (Doc) other;
        if (this.id != doc.id || !Intrinsics.areEqual(this.title, doc.title) || !Intrinsics.areEqual(this.content, doc.content) || this.created != doc.created) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds each long into an int by XOR of its high and low halves and combines fields with
        // multiplier 31; for example, id 1 folds to 1 and created 0 folds to 0.
        return ((((int) (this.id ^ (this.id >>> 32))) * 31 + this.title.hashCode()) * 31 + this.content.hashCode()) * 31 + ((int) ((this.created >>> 32) ^ this.created));
    }

    public String toString() {
        StringBuilder scanline = new StringBuilder("Doc(id=");
        scanline.append(this.id);
        scanline.append(", title=");
        scanline.append(this.title);
        scanline.append(", content=");
        scanline.append(this.content);
        scanline.append(", created=");
        scanline.append(this.created);
        scanline.append(')');
        return scanline.toString();
    }
}
