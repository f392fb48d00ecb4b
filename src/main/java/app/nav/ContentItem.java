/*
 * Wraps a Content as a list row and derives the row title from the content kind.
 */
package app.nav;

public final class ContentItem extends ListItem {
    public final Content content;

    public ContentItem(Content content) {
        super(labelOf(content));
        this.content = content;
    }

    /**
     * Gives "dict" for DictContent and "doc " plus the id for DocContent, so a doc with id 42
     * yields "doc 42"; any other Content subclass throws NoWhenBranchMatchedException.
     */
    public static String labelOf(Content content) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
        if (content instanceof DictContent) {
            return "dict";
        }
        if (content instanceof DocContent) {
            return "doc " + ((DocContent) content).doc.docId;
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /**
     * Only the wrapped content decides equality; the title follows from it anyway.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentItem)) {
            return false;
        }
        ContentItem contentItem = (ContentItem) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.content, contentItem.content)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.content.hashCode();
    }

    public final String toString() {
        return "Content(content=" + this.content + ")";
    }
}
