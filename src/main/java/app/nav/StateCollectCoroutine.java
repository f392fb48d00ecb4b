package app.nav;

/**
 * Each received action is wrapped with the fragment in a D4.L_2 and passed on along with
 * p0().A.i(); the action is not invoked here.
 */
public final class StateCollectCoroutine extends P3.j_2 implements W3.o_2 {

    public Object value;

    public final DocumentsFragment fragment;

    public StateCollectCoroutine(DocumentsFragment documentsFragment, N3.d_2 d_2Var) {
        super(2, d_2Var);
        this.fragment = documentsFragment;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // The received value must be a W3.k_2, otherwise this cast fails.
        StateCollectCoroutine stateCollectCoroutine = (StateCollectCoroutine) m((N3.d_2) obj2, (W3.k_2) obj);
        J3.u_2 u_2Var = J3.u_2.a;
        stateCollectCoroutine.q(u_2Var);
        return u_2Var;
    }

    @Override
    public final N3.d_2 m(N3.d_2 d_2Var, Object obj) {
        StateCollectCoroutine stateCollectCoroutine = new StateCollectCoroutine(this.fragment, d_2Var);
        stateCollectCoroutine.value = obj;
        return stateCollectCoroutine;
    }

    @Override
    public final Object q(Object obj) {
        X2.b_2.t0(obj);
        W3.k_2 action = (W3.k_2) this.value;
        DocumentsFragment documentsFragment = this.fragment;
        a2.b_2.G(documentsFragment.p0().A.i(), new D4.L_2(documentsFragment, 3, action));
        return J3.u_2.a;
    }
}
