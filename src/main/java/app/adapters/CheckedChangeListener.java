/*
 * Forwards a switch's checked-state change to the bound item. Kind 0 calls
 * OpenableSwitchItem.onCheckedChange, and any other kind calls SwitchItem.onToggle.
 */
package app.adapters;

import android.widget.CompoundButton;

import app.state.AdapterDelegate;

import binding.ViewModelBinding;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ViewModelBinding binding;
    public final AdapterDelegate delegate;
    public final int kind;

    public CheckedChangeListener(final ViewModelBinding binding, final AdapterDelegate delegate, final int kind) {
        this.kind = kind;
        this.binding = binding;
        this.delegate = delegate;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        switch (kind) {
            case 0:
                final ViewModelBinding binding = this.binding;
                // Changes that arrive while the binding's isBinding flag is set are dropped, so
                // setting the switch state during a bind never reaches the item's callback.
                // Otherwise markChanged runs before the callback.
                if (!binding.isBinding) {
                    binding.markChanged();
                    ((OpenableSwitchItem) this.delegate.getItem()).onCheckedChange.invoke();
                }
                return;
            default:
                final ViewModelBinding binding2 = this.binding;
                if (!binding2.isBinding) {
                    binding2.markChanged();
                    ((SwitchItem) this.delegate.getItem()).onToggle.invoke();
                }
        }
    }
}
