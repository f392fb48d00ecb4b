/*
 * Base for list rows, each carrying a title string fixed at construction.
 */
package app.nav;

public abstract class ListItem {
    public final String title;

    public ListItem(String str) {
        this.title = str;
    }
}
