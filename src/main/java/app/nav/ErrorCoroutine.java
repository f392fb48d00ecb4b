package app.nav;

/**
 * Forwards each received Throwable, with p0().A.i(), to a2.b_2.H; nothing else in the fragment is
 * touched.
 */
public final class ErrorCoroutine extends P3.j_2 implements W3.o_2 {

    public Object value;

    public final DocumentsFragment fragment;

    public ErrorCoroutine(DocumentsFragment documentsFragment, N3.d_2 d_2Var) {
        super(2, d_2Var);
        this.fragment = documentsFragment;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        ErrorCoroutine errorCoroutine = (ErrorCoroutine) m((N3.d_2) obj2, (Throwable) obj);
        J3.u_2 u_2Var = J3.u_2.a;
        errorCoroutine.q(u_2Var);
        return u_2Var;
    }

    @Override
    public final N3.d_2 m(N3.d_2 d_2Var, Object obj) {
        ErrorCoroutine errorCoroutine = new ErrorCoroutine(this.fragment, d_2Var);
        errorCoroutine.value = obj;
        return errorCoroutine;
    }

    @Override
    public final Object q(Object obj) {
        X2.b_2.t0(obj);
        Throwable th = (Throwable) this.value;
        a2.b_2.H(this.fragment.p0().A.i(), th, null, 30);
        return J3.u_2.a;
    }
}
