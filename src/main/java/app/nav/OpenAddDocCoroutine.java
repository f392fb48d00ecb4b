package app.nav;

/**
 * The received unit value carries no data, so m keeps nothing. Every emission opens a new
 * DocumentsDialog.
 */
public final class OpenAddDocCoroutine extends P3.j_2 implements W3.o_2 {

    public final DocumentsFragment fragment;

    public OpenAddDocCoroutine(DocumentsFragment documentsFragment, N3.d_2 d_2Var) {
        super(2, d_2Var);
        this.fragment = documentsFragment;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        OpenAddDocCoroutine openAddDocCoroutine = (OpenAddDocCoroutine) m((N3.d_2) obj2, (J3.u_2) obj);
        J3.u_2 u_2Var = J3.u_2.a;
        openAddDocCoroutine.q(u_2Var);
        return u_2Var;
    }

    @Override
    public final N3.d_2 m(N3.d_2 d_2Var, Object obj) {
        return new OpenAddDocCoroutine(this.fragment, d_2Var);
    }

    @Override
    public final Object q(Object obj) {
        X2.b_2.t0(obj);
        d1.a_2.S(this.fragment, new DocumentsDialog(), true, 4);
        return J3.u_2.a;
    }
}
