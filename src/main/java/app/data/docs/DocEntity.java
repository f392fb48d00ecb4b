/*
 * Immutable row of the Docs table: id, content, title, an optional position and a creation time,
 * compared by value across all five fields.
 */
package app.data.docs;

import kotlin.jvm.internal.Intrinsics;

public final class DocEntity {
    public final long id;
    /**
     * Null when the row has no position; equality treats two nulls as equal and hashCode counts
     * null as 0.
     */
    public final Long position;
    public final long created;
    public final String content;
    public final String title;

    public DocEntity(long id, String content, String title, Long position, long created) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.content = content;
        this.title = title;
        this.position = position;
        this.created = created;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DocEntity)) {
            return false;
        }
        DocEntity docEntity = (DocEntity) obj;
        return this.id == docEntity.id && Intrinsics.areEqual(this.content, docEntity.content) && Intrinsics.areEqual(this.title, docEntity.title) && Intrinsics.areEqual(this.position, docEntity.position) && this.created == docEntity.created;
    }

    public int hashCode() {
        long id = this.id;
        // Same 31-multiplier scheme as Doc, but content is mixed before title.
        int mixedHash = ((((int) (id ^ (id >>> 32))) * 31 + this.content.hashCode()) * 31 + this.title.hashCode()) * 31;
        Long position = this.position;
        int positionHash = (mixedHash + (position == null ? 0 : position.hashCode())) * 31;
        long created = this.created;
        return positionHash + ((int) (created ^ (created >>> 32)));
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("DocEntity(id=");
        sb.append(this.id);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(", created=");
        sb.append(this.created);
        sb.append(')');
        return sb.toString();
    }

    // Defaults: position is null when bit 8 of mask is set, created is the current time
    public DocEntity(long id, String content, String title, Long position, int mask) {
        // Only the value 8 in mask matters: mask 8 drops the given position, mask 0 keeps it, and
        // created always comes from System.currentTimeMillis() at construction.
        this(id, content, title, (mask & 8) != 0 ? null : position, System.currentTimeMillis());
    }

    /** Whether the doc can go without asking first: it has no text. */
    public final boolean isAvailable() {
        // Only content is checked, so a doc with a title but empty or whitespace-only content
        // still counts.
        return kotlin.text.StringsKt.isBlank(this.content);
    }
}
