package app.rec;

import android.view.View;

import java.util.List;

public final class ClearCheckedClickListener implements View.OnClickListener {
    public final h.i dialog;
    public final X3.q_2 checkedRef;
    public final List items;

    public ClearCheckedClickListener(List list, h.i alertDialog, X3.q_2 checkedRef) {
        this.items = list;
        this.dialog = alertDialog;
        this.checkedRef = checkedRef;
    }

    /**
     * Unchecks as many rows as items has, then runs the current change callback once rather than
     * once per row. Nothing runs while it is null.
     */
    public final void onClick(View view) {
        int size = this.items.size();
        for (int i3 = 0; i3 < size; i3++) {
            this.dialog.F.g_3.setItemChecked(i3, false);
        }
        W3.a_2 onChanged = (W3.a_2) this.checkedRef.B;
        if (onChanged != null) {
            onChanged.b();
        }
    }
}
