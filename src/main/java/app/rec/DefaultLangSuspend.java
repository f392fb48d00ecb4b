/*
 * A suspend lambda whose body returns a new LangState built from null and false arguments on every
 * run.
 */
package app.rec;

public final class DefaultLangSuspend extends P3.j_2 implements J3.a_2 {
    @Override
    public final Object q(Object obj) {
        X2.b_2.t0(obj);
        return new LangState(null, false, null, false, false, false);
    }

    public DefaultLangSuspend(int i, N3.d_2 continuation) {
        super(i, continuation);
    }
}
