/*
 * Records text edits through the session state in one of two modes fixed by the constructor. Mode
 * 1 saves the input view's selection end into an IntRef before each change. Mode 0 reads that
 * saved position after the change and passes it, the new selection end and the full text to
 * addEdit. When both watchers get the same IntRef, Android's order of calling every
 * beforeTextChanged before afterTextChanged lets mode 0 see the position from before the edit.
 */
package app.lifecycle;

import android.text.Editable;
import android.text.TextWatcher;

import app.host.HostState;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KProperty;
import ui.bindings.MainLayoutBinding;

public final class EditHistoryWatcher implements TextWatcher {
    /**
     * Argument order picks the mode: (IntRef, session) gives mode 1 and (session, IntRef) gives
     * mode 0.
     */
    public EditHistoryWatcher(Ref.IntRef mutableIntRef, AdSession adSession) {
        this.mode = 1;
        this.cursorBefore = mutableIntRef;
        this.holder = adSession;
    }

    public EditHistoryWatcher(AdSession adSession, Ref.IntRef mutableIntRef) {
        this.mode = 0;
        this.holder = adSession;
        this.cursorBefore = mutableIntRef;
    }

    public final Ref.IntRef cursorBefore;

    public final AdSession holder;

    public final int mode;

    private final void onAfterTextChangedB(Editable editable) {
    }

    private final void onBeforeTextChangedA(int i, int i1, int i2, CharSequence text) {
    }

    private final void onTextChangedA(int i, int i1, int i2, CharSequence text) {
    }

    private final void onTextChangedB(int i, int i1, int i2, CharSequence text) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0: {
                AdSession adSession = this.holder;
                // Edits are recorded only while inputListening is set; changes made while it is
                // cleared add no entry.
                if (adSession.inputListening) {
                    // String.valueOf turns a null Editable into the text "null" rather than
                    // throwing.
                    String str = String.valueOf(editable);
                    // This is whatever the IntRef last held, normally the selection end stored by
                    // a mode-1 watcher just before this change.
                    int i = this.cursorBefore.element;
                    int selectionEnd = ((MainLayoutBinding) adSession.binding).inputView.getSelectionEnd();
                    // getSelectionEnd returns -1 when there is no selection, so it is clamped to
                    // 0.
                    if (selectionEnd < 0) {
                        selectionEnd = 0;
                    }
                    HostState host = (HostState) adSession.host;
                    host.getClass();
                    KProperty[] kPropertyArr = EditorFragment.delegatedProperties;
                    ((EditorFragment) host.fragment).getSessionState().addEdit(i, selectionEnd, str);
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int i, int i1, int i2) {
        // Mode 0 does nothing before a change; mode 1 and any other value store the current
        // selection end.
        switch (this.mode) {
            case 0:
                break;
            default: {
                int selectionEnd = ((MainLayoutBinding) this.holder.binding).inputView.getSelectionEnd();
                if (selectionEnd < 0) {
                    selectionEnd = 0;
                }
                this.cursorBefore.element = selectionEnd;
                break;
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence text, int i, int i1, int i2) {
        // Neither mode reacts during the change itself.
        switch (this.mode) {
        }
    }
}
