package app.nav;

import D4.DocPreview;

/**
 * Shows a DocPreviewDialog for every document received.
 */
public final class AddDocCoroutine extends P3.j_2 implements W3.o_2 {

    public Object value;

    public final DocumentsFragment fragment;

    public AddDocCoroutine(DocumentsFragment documentsFragment, N3.d_2 d_2Var) {
        super(2, d_2Var);
        this.fragment = documentsFragment;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        AddDocCoroutine addDocCoroutine = (AddDocCoroutine) m((N3.d_2) obj2, (DocPreview) obj);
        J3.u_2 u_2Var = J3.u_2.a;
        addDocCoroutine.q(u_2Var);
        return u_2Var;
    }

    @Override
    public final N3.d_2 m(N3.d_2 d_2Var, Object obj) {
        AddDocCoroutine addDocCoroutine = new AddDocCoroutine(this.fragment, d_2Var);
        addDocCoroutine.value = obj;
        return addDocCoroutine;
    }

    @Override
    public final Object q(Object obj) {
        X2.b_2.t0(obj);
        DocPreview doc = (DocPreview) this.value;
        X3.g_2.e(doc, "doc");
        DocPreviewDialog docPreviewDialog = new DocPreviewDialog();
        // The document is stored before showing, because r0 reads it to build the message.
        docPreviewDialog.docDelegate.b(docPreviewDialog, DocPreviewDialog.PROPERTIES[0], doc);
        d1.a_2.S(this.fragment, docPreviewDialog, true, 4);
        return J3.u_2.a;
    }
}
