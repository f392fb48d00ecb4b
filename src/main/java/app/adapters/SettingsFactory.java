/*
 * Builds the StateBundle for a settings row from a layout resource, an item filter, a binding
 * lambda and a shared view factory. Defaults are filled in according to a bit mask.
 */
package app.adapters;

import app.data.docs.SettingsBindingLambda;

import app.state.StateBundle;
import app.ui.SettingsAction;

public final class SettingsFactory {
    // Bits 0 and 1 of the mask select the default values of the first two parameters.
    public static StateBundle createDefault(Integer whichIsW, SettingsAction runnableAction, int n) {
        Integer w;
        // With n = 3 the call uses 300 and a null action whatever was passed in; with n = 0 both
        // arguments are used as given.
        if ((n & 0x1) != 0x0) {
            w = 300;
        } else {
            w = whichIsW;
        }
        if ((n & 0x2) != 0x0) {
            runnableAction = null;
        }
        final SettingsBindingLambda adapterBehavior = new SettingsBindingLambda(w, 15, runnableAction);
        final ItemFilter viewHolderFilter = new ItemFilter(3, 5);
        final ItemViewFactory factory = ItemViewFactory.viewType5;
        return new StateBundle(2131492943, viewHolderFilter, adapterBehavior, factory);
    }
}
