/*
 * Long-click listener bound to one AdSession, where mode picks the action. Mode 0 marks the
 * session's Supplier callbacks as active. Any other mode opens a RecordingDialog through the
 * editor fragment's exporter controller. Both branches consume the event by returning true.
 */
package app.lifecycle;

import android.view.View;

import valnodex.KotlinChecks;
import app.rec.RecWorkflowController;
import app.recording.RecordingDialog;
import app.reflect.KProperty;
import app.supply.Supplier;
import app.uiutils.UiUtils;

public final class LongClickHandler implements View.OnLongClickListener {
    public final AdSession host;
    public final int mode;

    public LongClickHandler(AdSession session, int i) {
        this.mode = i;
        this.host = session;
    }

    @Override
    public final boolean onLongClick(View view) {
        AdSession session = this.host;
        switch (this.mode) {
            case 0:
                KotlinChecks.checkNotNullParameter(session, "this$0");
                ((Supplier) session.callbacks).setActive(true);
                return true;
            default: {
                KotlinChecks.checkNotNullParameter(session, "this$0");
                Supplier callbacks = (Supplier) session.callbacks;
                // getClass acts as a null check on callbacks before its owner is read.
                callbacks.getClass();
                KProperty[] kPropertyArr = EditorFragment.delegatedProperties;
                // The Supplier's owner must be an EditorFragment, or this cast throws.
                RecWorkflowController controller = ((EditorFragment) callbacks.owner).getExporter();
                controller.getClass();
                RecordingDialog dialog = new RecordingDialog();
                // The dialog is shown from the controller's fragment rather than from the clicked
                // view.
                UiUtils.show(controller.fragment, dialog, true, 4);
                return true;
            }
        }
    }
}
