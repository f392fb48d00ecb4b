package app.nav;

import android.app.Dialog;
import android.os.Bundle;

import D4.DocPreview;

public final class DocPreviewDialog extends j0.t_2 {
    public static final e4.c_2[] PROPERTIES;
    /**
     * Bound to PROPERTIES[0]; the static block has run by the time any instance exists.
     */
    public final a4.a_2 docDelegate = A4.a_2.O(this, null, 3).a(this, DocPreviewDialog.PROPERTIES[0]);

    static {
        X3.j_2 j_2Var = new X3.j_2(DocPreviewDialog.class, "doc", "getDoc()Lru/dravalia/writebyvoice/data/DocPreview;");
        X3.r.a.getClass();
        PROPERTIES = new e4.c_2[]{j_2Var};
    }

    @Override
    public final Dialog r0(Bundle bundle) {
        C2.b_2 builder = new C2.b_2(k0());
        builder.t(2131886376);
        e4.c_2 property = PROPERTIES[0];
        // The document must be stored before the dialog is built, as AddDocCoroutine does.
        String message = X2.b_2.b0((DocPreview) this.docDelegate.h(this, property));
        ((h.f_2) builder.C).f = message;
        builder.o(2131886342, null);
        builder.s(2131886375, new DocPreviewDialogClick(this, 1));
        h.i dialog = builder.g();
        // A variant 0 DialogMessageCoroutine holding this dialog limits its message to 8 lines.
        X2.b_2.h0(dialog, new DialogMessageCoroutine(dialog, null, 0));
        return dialog;
    }
}
