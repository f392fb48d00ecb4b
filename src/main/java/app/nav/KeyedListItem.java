/*
 * Base for drawer list rows, each carrying a key that subclasses may override.
 */
package app.nav;

public abstract class KeyedListItem {
    public final Object key;

    public KeyedListItem(Object obj) {
        this.key = obj;
    }

    public Object getKey() {
        return this.key;
    }

}
