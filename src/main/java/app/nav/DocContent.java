/*
 * Document content pairing a DocPreview with its selected flag, compared by value.
 */
package app.nav;

import app.data.docs.DocPreview;

public final class DocContent extends Content {
    public final DocPreview doc;
    public final boolean selected;

    public DocContent(DocPreview docPreview, boolean z) {
        this.doc = docPreview;
        this.selected = z;
    }

    @Override
    public final boolean isSelected() {
        return this.selected;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DocContent)) {
            return false;
        }
        DocContent docContent = (DocContent) obj;
        // The doc's own equals decides here, so two previews that compare equal give equal
        // contents when the flags also match.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.doc, docContent.doc)) {
            return false;
        }
        return this.selected == docContent.selected;
    }

    public final int hashCode() {
        // Relies on DocPreview.hashCode agreeing with its equals; the flag adds 1231 for true and
        // 1237 for false.
        return (this.doc.hashCode() * 31) + (this.selected ? 1231 : 1237);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Doc(doc=");
        sb.append(this.doc);
        sb.append(", selected=");
        return sb.append(this.selected).append(')').toString();
    }
}
