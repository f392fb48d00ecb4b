/*
 * Builds an alert dialog that shows a document's content preview, with a cancel button and a
 * positive button handled by DocPreviewDialogClick. The document is read from the fragment's
 * arguments through docDelegate.
 */
package app.nav;

import ru.dravalia.writebyvoice.R;
import android.app.Dialog;
import android.os.Bundle;

import app.data.docs.DocPreview;

public final class DocPreviewDialog extends androidx.fragment.app.DialogFragment {
    public static final kotlin.reflect.KProperty[] PROPERTIES;
    /**
     * The delegate needs PROPERTIES[0], which the static block has already set because class
     * initialization comes before any instance.
     */
    public final app.values.ArgumentValue docDelegate = app.argsupport.FragmentArgs.argument(this, null, 3).provideDelegate(this, DocPreviewDialog.PROPERTIES[0]);

    static {
        kotlin.jvm.internal.PropertyReference1Impl j_2Var = new kotlin.jvm.internal.PropertyReference1Impl(DocPreviewDialog.class, "doc", "getDoc()Lru/dravalia/writebyvoice/data/DocPreview;", 0);
        PROPERTIES = new kotlin.reflect.KProperty[]{j_2Var};
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext());
        builder.setTitle(R.string.doc_delete_title);
        kotlin.reflect.KProperty property = PROPERTIES[0];
        // The caller must set the doc argument before the dialog is created; only its
        // contentPreview text is shown.
        String message = ((DocPreview) this.docDelegate.getValue(this, property)).contentPreview;
        builder.setMessage(message);
        builder.setNegativeButton(R.string.cancel_button, null);
        builder.setPositiveButton(R.string.doc_delete, new DocPreviewDialogClick(this, 1));
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        // Hands variant 0 of DialogMessageCoroutine to DialogJobs.launchWhenShown; that variant
        // caps the message view at 8 lines.
        DialogJobs.launchWhenShown(dialog, new DialogMessageCoroutine(dialog, null, 0));
        return dialog;
    }
}
