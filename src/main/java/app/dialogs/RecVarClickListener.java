/*
 * Handles a dialog button for the variant-selection dialog, with actionType choosing between two
 * outcomes. Both outcomes hide the keyboard first and then hand the result to the host's
 * PromptFragment. Type 0 finishes the workflow with a failure value; any other type reports the
 * selection as cancelled.
 */
package app.dialogs;

import app.core.Failure;
import app.nav.FragmentHandle;
import app.ui.AppUtils;
import app.util.FocusHelper;

import android.content.DialogInterface;

import valnodex.KotlinChecks;

public final class RecVarClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the failure path; any other value selects the cancel path.
     */
    public final int actionType;
    public final SelectRecVarDialog dialogHost;

    public RecVarClickListener(SelectRecVarDialog dialog, int actionType) {
        this.actionType = actionType;
        this.dialogHost = dialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        SelectRecVarDialog host = this.dialogHost;
        switch (this.actionType) {
            case 0: {
                KotlinChecks.checkNotNullParameter(host, "this$0");
                FocusHelper.hideKeyboard(host);
                FragmentHandle handle = host.getHandle();
                // The failure carries a fixed message, and finishWorkflow receives it in place of
                // a chosen text.
                Failure failure = AppUtils.lazyValue("Rec var not chosen");
                ((PromptFragment) handle.fragment).finishWorkflow(failure);
                return;
            }
            default: {
                KotlinChecks.checkNotNullParameter(host, "this$0");
                FocusHelper.hideKeyboard(host);
                PromptFragment.onSelectionCancelled((PromptFragment) host.getHandle().fragment);
                return;
            }
        }
    }
}
