/*
 * Base type for list content; each kind reports whether it is selected.
 */
package app.nav;

public abstract class Content {
    public abstract boolean isSelected();
}
