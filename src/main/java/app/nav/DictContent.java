/*
 * Dictionary content holding its size and selected flag, compared by value.
 */
package app.nav;

public final class DictContent extends Content {
    public final int size;
    public final boolean selected;

    public DictContent(int i, boolean z) {
        this.size = i;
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
        if (!(obj instanceof DictContent)) {
            return false;
        }
        DictContent dictContent = (DictContent) obj;
        if (this.size != dictContent.size) {
            return false;
        }
        return this.selected == dictContent.selected;
    }

    public final int hashCode() {
        // For size 10 and selected this gives 10 * 31 + 1231 = 1541; 1231 and 1237 are the values
        // Boolean.hashCode gives for true and false.
        return (this.size * 31) + (this.selected ? 1231 : 1237);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Dict(size=");
        sb.append(this.size);
        sb.append(", selected=");
        return sb.append(this.selected).append(')').toString();
    }
}
