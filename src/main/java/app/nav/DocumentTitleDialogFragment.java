package app.nav;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.measurement.J1_2;
import com.google.android.material.textfield.TextInputEditText;

import app.factory.LazyProvider;

public final class DocumentTitleDialogFragment extends j0.t_2 {

    public final J3.i docTitleDelegate = new J3.i(new LazyProvider(1, this));

    @Override
    public final Dialog r0(Bundle bundle) {
        View inflate = z().inflate(R.layout.doc_title_dialog, null, false);
        View findView = a.a_2.v(inflate, R.id.doc_title_input);
        // Without doc_title_input in the layout, the dialog cannot be built. The exception names
        // the missing resource.
        if (findView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.doc_title_input)));
        }

        J1_2 binding = J1_2.b(findView);
        FrameLayout frameLayout = (FrameLayout) inflate;
        TextInputEditText textInputEditText = (TextInputEditText) binding.C_3;
        X3.g_2.d(textInputEditText, "docTitleInput");

        final C2.b_2 builder = new C2.b_2(k0());
        ((h.f_2) builder.C).q = frameLayout;
        builder.t(R.string.doc_title_dialog_title);
        builder.o(R.string.cancel_button, new DialogClickListener(this, 0));
        final TextInputEditText textInputEditText2 = textInputEditText;

        // The OK listener gets the input field itself rather than its text, so it reads whatever
        // is typed when OK is pressed.
        builder.s(R.string.ok_button, new DialogClickListener2(this, textInputEditText2, 0));

        final Dialog create = builder.g();
        // A tap outside does not dismiss the dialog, so a stray touch cannot discard a half-typed
        // title.
        create.setCanceledOnTouchOutside(false);
        return create;
    }
}
