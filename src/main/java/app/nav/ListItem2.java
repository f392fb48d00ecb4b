package app.nav;

public abstract class ListItem2 {
    public final Object key;

    public ListItem2(Object obj) {
        this.key = obj;
    }

    /**
     * Subclasses may override this. DividerItem returns a constant and ignores the stored key.
     */
    public Object getKey() {
        return this.key;
    }

}
