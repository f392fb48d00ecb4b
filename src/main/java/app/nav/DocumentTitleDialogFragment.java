/*
 * Asks for a document title: onCreateDialog inflates doc_title_dialog, locates the doc_title_input
 * field, and builds a Material alert dialog with that layout, a title, a cancel button and an OK
 * button whose listener receives the input field.
 */
package app.nav;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import ru.dravalia.writebyvoice.R;
import com.google.android.material.textfield.TextInputEditText;


public final class DocumentTitleDialogFragment extends DialogFragment {

    public final Lazy docTitleDelegate = ComponentLazyKt.componentLazy(this);

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        View inflate = getLayoutInflater().inflate(R.layout.doc_title_dialog, null, false);
        View findView = ViewBindings.findChildViewById(inflate, R.id.doc_title_input);
        // Throws NullPointerException naming the resource when the layout has no view with this
        // id.
        if (findView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.doc_title_input)));
        }

        // The layout's root must be a FrameLayout; the cast fails otherwise.
        FrameLayout frameLayout = (FrameLayout) inflate;
        TextInputEditText textInputEditText = (TextInputEditText) findView;
        Intrinsics.checkNotNullExpressionValue(textInputEditText, "docTitleInput");

        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
        builder.setView(frameLayout);
        builder.setTitle(R.string.doc_title_dialog_title);
        builder.setNegativeButton(R.string.cancel_button, new DialogClickListener(this, 0));
        final TextInputEditText textInputEditText2 = textInputEditText;

        builder.setPositiveButton(R.string.ok_button, new DialogClickListener2(this, textInputEditText2, 0));

        final Dialog create = builder.create();
        // Touches outside no longer cancel the dialog; the back key still can, since its
        // cancelable setting is left as it is.
        create.setCanceledOnTouchOutside(false);
        return create;
    }
}
