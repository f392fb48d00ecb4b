/*
 * Pushes the bound item's checked flag into a CompoundButton and returns Unit as a no-argument
 * function. It reads an OpenableSwitchItem for kind 0 and a SwitchItem for any other kind.
 */
package app.adapters;

import android.widget.CompoundButton;

import app.functional.Action0;
import app.state.AdapterDelegate;

import runtime.KotlinUnit;

import valnodex.FunctionBase;

public final class CheckedStateUpdater extends FunctionBase implements Action0 {
    public final int kind;
    public final CompoundButton toggle;
    public final AdapterDelegate delegate;

    public CheckedStateUpdater(final CompoundButton toggle, final AdapterDelegate delegate, final int kind) {
        super(0);
        this.kind = kind;
        this.toggle = toggle;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // setChecked notifies any OnCheckedChangeListener on the button when the state
                // flips, and CheckedChangeListener filters those calls out while binding is in
                // progress.
                this.toggle.setChecked(((OpenableSwitchItem) this.delegate.getItem()).checked);
                return KotlinUnit.VALUE;
            default:
                this.toggle.setChecked(((SwitchItem) this.delegate.getItem()).checked);
                return KotlinUnit.VALUE;
        }
    }
}
