package app.rec;

import android.content.DialogInterface;

/**
 * Runs whatever callback is in checkedStateRef.B when an item is toggled. It is read at click
 * time, so a later assignment takes effect, and while it is null nothing happens.
 */
public final class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final X3.q_2 checkedStateRef;

    public MultiChoiceListener(X3.q_2 checkedStateRef) {
        this.checkedStateRef = checkedStateRef;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i3, boolean z) {
        X3.q_2 checkedStateRef = this.checkedStateRef;
        X3.g_2.e(checkedStateRef, "$onCheckedStateChanged");
        W3.a_2 onChanged = (W3.a_2) checkedStateRef.B;
        if (onChanged != null) {
            onChanged.b();
        }
    }
}
