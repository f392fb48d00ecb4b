/*
 * Forwards user edits of a variant row to changeHandler as the item's recVarId and the new text.
 * Only afterTextChanged acts, and only while nameFlag is true; RecVarTextBinder clears that flag
 * while it writes text itself.
 */
package app.dialogs;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function2;
import app.state.AdapterDelegate;

import valnodex.MutableBooleanRef;

public final class RecVarTextWatcher implements TextWatcher {
    public final MutableBooleanRef nameFlag;
    public final Function2 changeHandler;
    public final AdapterDelegate stateHolder;

    public RecVarTextWatcher(
            MutableBooleanRef nameFlag, Function2 changeHandler, AdapterDelegate stateHolder) {
        this.nameFlag = nameFlag;
        this.changeHandler = changeHandler;
        this.stateHolder = stateHolder;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        if (this.nameFlag.value) {
            Integer num = ((RecVarItem) this.stateHolder.getItem()).recVarId;
            // A null Editable is sent as an empty string, so the handler never receives null text.
            this.changeHandler.invoke(num, (editable != null ? editable.toString() : null) == null ? "" : (editable != null ? editable.toString() : null));
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
