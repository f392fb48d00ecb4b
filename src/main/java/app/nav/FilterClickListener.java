/*
 * Click handler for the document selection screen whose mode picks the action: 0 delivers the
 * current selection, any other value clears it.
 */
package app.nav;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.data.docs.Doc;

public final class FilterClickListener implements View.OnClickListener {
    public final int mode;
    public final SelectDocsFragment owner;

    public FilterClickListener(SelectDocsFragment ownerFragment, int mode) {
        this.mode = mode;
        this.owner = ownerFragment;
    }

    @Override
    public final void onClick(View view) {
        final SelectDocsFragment fragment = owner;
        switch (mode) {
            case 0: {
                DocumentsState state = fragment.getSelectionState();
                Iterable docs = (Iterable) state.docs;
                ArrayList selectedDocs = new ArrayList<>();

                // Keeps the order of state.docs, not of the set: docs with ids 1, 2, 3 and
                // selectedIds {3, 1} give [doc 1, doc 3].
                for (Object item : docs) {
                    Doc doc = (Doc) item;
                    if (((Set) state.selectedIds.getValue()).contains(doc.id)) {
                        selectedDocs.add(item);
                    }
                }

                // Extras go along only while includeExtras is true; otherwise K3.s_2.A takes their
                // place.
                List extras = ((Boolean) state.includeExtras.getValue()).booleanValue() ? state.extras : K3.s_2.A;
                J3.e_2 pair = new J3.e_2(selectedDocs, extras);
                com.google.android.gms.internal.play_billing.C_2.l(state.results, pair);
                return;
            }
            default: {
                DocumentsState state = fragment.getSelectionState();
                // Resets the id set to K3.u_2.A and turns includeExtras off, so a later mode-0
                // click sends no extras until it is switched on again.
                state.selectedIds.setValue(K3.u_2.A);
                Boolean includeExtras = Boolean.FALSE;
                state.includeExtras.setValue(includeExtras);
                return;
            }
        }

    }
}
