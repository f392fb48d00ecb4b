/*
 * Routes a click on a settings row to the current item's onClick callback. Action 0 treats the
 * delegate's item as an OpenableSwitchItem, and any other value treats it as a TextItem.
 */
package app.adapters;

import android.view.View;

import app.state.AdapterDelegate;

import valnodex.KotlinChecks;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final AdapterDelegate delegate;

    public ActionClickListener(final AdapterDelegate delegate, final int action) {
        this.action = action;
        this.delegate = delegate;
    }

    @Override
    public final void onClick(final View view) {
        // The item is read when the click happens, not at construction, so the callback belongs to
        // whatever item the delegate holds at that moment. The cast fails if that item's type does
        // not match the action.
        switch (action) {
            case 0:
                final AdapterDelegate delegate = this.delegate;
                KotlinChecks.checkParam(delegate, "$this_adapterDelegate");
                ((OpenableSwitchItem) delegate.getItem()).onClick.invoke();
                return;
            default:
                final AdapterDelegate delegate2 = this.delegate;
                KotlinChecks.checkParam(delegate2, "$this_adapterDelegate");
                ((TextItem) delegate2.getItem()).onClick.invoke();
                return;
        }
    }
}
