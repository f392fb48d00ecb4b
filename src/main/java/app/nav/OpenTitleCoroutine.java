package app.nav;

public final class OpenTitleCoroutine extends P3.j_2 implements W3.o_2 {

    public Object value;

    public final DocumentsFragment fragment;

    public OpenTitleCoroutine(DocumentsFragment documentsFragment, N3.d_2 d_2Var) {
        super(2, d_2Var);
        this.fragment = documentsFragment;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        OpenTitleCoroutine openTitleCoroutine = (OpenTitleCoroutine) m((N3.d_2) obj2, (J3.e_2) obj);
        J3.u_2 u_2Var = J3.u_2.a;
        openTitleCoroutine.q(u_2Var);
        return u_2Var;
    }

    @Override
    public final N3.d_2 m(N3.d_2 d_2Var, Object obj) {
        OpenTitleCoroutine openTitleCoroutine = new OpenTitleCoroutine(this.fragment, d_2Var);
        openTitleCoroutine.value = obj;
        return openTitleCoroutine;
    }

    @Override
    public final Object q(Object obj) {
        X2.b_2.t0(obj);
        // Pair of document id, read as a long, and the initial title. Both become the dialog's
        // arguments before it is shown.
        J3.e_2 pair = (J3.e_2) this.value;
        long docId = ((Number) pair.A).longValue();
        String str = (String) pair.B;
        X3.g_2.e(str, "initTitle");
        DocTitleDialogFragment docTitleDialogFragment = new DocTitleDialogFragment();
        e4.c_2[] properties = DocTitleDialogFragment.PROPERTIES;
        // Index 0 holds the id and 1 the title; swapping them mismatches the stored types.
        docTitleDialogFragment.docIdArg.b(docTitleDialogFragment, properties[0], Long.valueOf(docId));
        docTitleDialogFragment.initTitleArg.b(docTitleDialogFragment, properties[1], str);
        d1.a_2.S(this.fragment, docTitleDialogFragment, true, 4);
        return J3.u_2.a;
    }
}
