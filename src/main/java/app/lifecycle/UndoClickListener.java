/*
 * Runs one stored action on each click. index only changes the parameter name reported when the
 * action is null, since every branch invokes the action the same way.
 */
package app.lifecycle;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class UndoClickListener implements View.OnClickListener {
    /**
     * action is not checked here; a null one throws on the first click.
     */
    public UndoClickListener(int index, Function0 action) {
        this.index = index;
        this.action = action;
    }

    public final int index;

    public final Function0 action;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                Function0 undo = this.action;
                Intrinsics.checkNotNullParameter(undo, "$undo");
                undo.invoke();
                return;
            }
            case 1: {
                Function0 undo2 = this.action;
                Intrinsics.checkNotNullParameter(undo2, "$undo");
                undo2.invoke();
                return;
            }
            // Indexes other than 0 and 1 report a null action under the name install instead of
            // undo.
            default: {
                Function0 install = this.action;
                Intrinsics.checkNotNullParameter(install, "$install");
                install.invoke();
                return;
            }
        }
    }
}
