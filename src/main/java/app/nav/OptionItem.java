/*
 * Drawer row for one MainMenuItem, keyed "option " plus the option's name.
 */
package app.nav;

public final class OptionItem extends KeyedListItem {
    public final MainMenuItem option;

    public OptionItem(MainMenuItem drawerOption) {
        super("option " + drawerOption.name());
        this.option = drawerOption;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OptionItem)) {
            return false;
        }

        OptionItem optionItem = (OptionItem) obj;
        // Options are compared by reference, and hashCode uses the option's own hash, so equal
        // rows always hash alike.
        return this.option == optionItem.option;
    }

    @Override
    public final int hashCode() {
        return this.option.hashCode();
    }

    @Override
    public final String toString() {
        return "OptionItem(option=" + this.option + ")";
    }
}
