/*
 * A click handler that unchecks the dialog's list rows 0 through items.size()-1 and then runs the
 * change callback held in checkedRef, if one is set.
 */
package app.rec;

import android.view.View;

import java.util.List;

public final class ClearCheckedClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final kotlin.jvm.internal.Ref.ObjectRef checkedRef;
    public final List items;

    public ClearCheckedClickListener(List list, androidx.appcompat.app.AlertDialog alertDialog, kotlin.jvm.internal.Ref.ObjectRef checkedRef) {
        this.items = list;
        this.dialog = alertDialog;
        this.checkedRef = checkedRef;
    }

    public final void onClick(View view) {
        int size = this.items.size();
        for (int i3 = 0; i3 < size; i3++) {
            this.dialog.getListView().setItemChecked(i3, false);
        }
        // The callback is read at click time, so one stored after this listener was attached still
        // runs; null means none is set, and then nothing is invoked.
        kotlin.jvm.functions.Function0 onChanged = (kotlin.jvm.functions.Function0) this.checkedRef.element;
        if (onChanged != null) {
            onChanged.invoke();
        }
    }
}
