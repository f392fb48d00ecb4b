/*
 * Sets up the favourite-languages dialog after it is shown. On a fresh start it checks each row
 * whose Locale is in the saved favourites. It then wires the clear button and stores a TaskFactory
 * in checkedRef before calling b() on it. checkedRef is also handed to the clear listener, so that
 * listener's callback is read from the same ref.
 */
package app.rec;

import android.os.Bundle;
import android.view.View;

import app.di.TaskFactory;

import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class LanguageCheckSuspend extends P3.j_2 implements W3.k_2 {
    public final h.i dialog;
    public final X3.q_2 checkedRef;
    public final SelectFavRecLangsDialog settingsHolder;
    public final Bundle savedState;
    public final List languages;

    public LanguageCheckSuspend(Bundle bundle, SelectFavRecLangsDialog selectFavRecLangsDialog, List list, h.i alertDialog, X3.q_2 checkedRef, N3.d_2 continuation) {
        super(1, continuation);
        this.savedState = bundle;
        this.settingsHolder = selectFavRecLangsDialog;
        this.languages = list;
        this.dialog = alertDialog;
        this.checkedRef = checkedRef;
    }

    @Override
    public final Object k(Object obj) {
        // k builds a new instance with the same captured values and runs its body with Unit.
        return new LanguageCheckSuspend(this.savedState, this.settingsHolder, this.languages, this.dialog, this.checkedRef, (N3.d_2) obj).q(J3.u_2.a);
    }

    @Override
    public final Object q(Object obj) {
        X2.b_2.t0(obj);
        // Pre-check the favourite languages only on a fresh start, not after a state restore.
        if (this.savedState == null) {
            // Favourites are read once, at this point, from the host's AudioSessionState, so
            // requireHost must return that type; matching uses Locale.equals.
            Set<Locale> set = K3.j_2.E0((Iterable) ((AudioSessionState) this.settingsHolder.requireHost()).favRecLangsPref.state.getValue());
            int i3 = 0;
            // The row index equals the position in languages, so languages must be in the same
            // order as the dialog's rows.
            for (Object next : this.languages) {
                int i4 = i3 + 1;
                // The else branch is reached only if the counter wraps negative past
                // Integer.MAX_VALUE.
                if (i3 >= 0) {
                    if (set.contains((Locale) next)) {
                        this.dialog.F.g_3.setItemChecked(i3, true);
                    }
                    i3 = i4;
                } else {
                    K3.k_2.k0();
                    throw null;
                }
            }
        }
        h.i alertDialog = this.dialog;
        View button = alertDialog.h(-3);
        // The button looked up with -3 may be absent, and then no clear listener is attached.
        if (button != null) {
            button.setOnClickListener(new ClearCheckedClickListener(this.languages, alertDialog, this.checkedRef));
        }
        W3.a_2 taskFactory = new TaskFactory(button, 7, alertDialog);
        this.checkedRef.B = taskFactory;
        taskFactory.b();
        return J3.u_2.a;
    }
}
