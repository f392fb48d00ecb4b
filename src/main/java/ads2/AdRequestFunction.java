/*
 * Function reference whose k dispatches on arity2. With 0, it casts the argument to a continuation
 * and calls createAdRequest on the stored B. With any other value, it passes the argument as a
 * Throwable to B's b method and returns J3.u_2.a.
 */
package ads2;

import N3.d_2;
import i4.a0_2;

public final class AdRequestFunction extends X3.f_2 implements W3.k_2 {
    public final int arity2;

    public AdRequestFunction(int arity, Object receiver, Class ownerClass, String name, String signature, int flags, int arity2) {
        super(arity, receiver, ownerClass, name, signature, flags);
        this.arity2 = arity2;
    }

    @Override
    public final Object k(Object arg) {
        switch (this.arity2) {
            case 0:
                d_2 continuation = (d_2) arg;
                return ((AdManager) this.B).createAdRequest(continuation);
            default:
                Throwable throwable = (Throwable) arg;
                ((a0_2) this.B).b(throwable);
                return J3.u_2.a;
        }
    }
}
