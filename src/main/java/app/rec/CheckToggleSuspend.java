/*
 * A two-argument coroutine lambda that takes a Boolean and sets the bound check box to its
 * negation. Each call runs on a fresh instance created by m.
 */
package app.rec;

import android.widget.CompoundButton;

import app.binding.Binding;

public final class CheckToggleSuspend extends P3.j_2 implements W3.o_2 {
    public Object checked;
    public final Binding holder;

    public CheckToggleSuspend(N3.d_2 continuation, Binding binding) {
        super(2, continuation);
        this.holder = binding;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // A new instance carries the received value, and its body runs at once with Unit, so calls
        // never share checked.
        CheckToggleSuspend checkToggleSuspend = (CheckToggleSuspend) m((N3.d_2) obj2, obj);
        J3.u_2 unit = J3.u_2.a;
        checkToggleSuspend.q(unit);
        return unit;
    }

    @Override
    public final N3.d_2 m(N3.d_2 continuation, Object obj) {
        CheckToggleSuspend checkToggleSuspend = new CheckToggleSuspend(continuation, this.holder);
        checkToggleSuspend.checked = obj;
        return checkToggleSuspend;
    }

    /**
     * A value that is not a Boolean fails the cast when q runs.
     */
    @Override
    public final Object q(Object obj) {
        X2.b_2.t0(obj);
        ((CompoundButton) this.holder.checkBox).setChecked(!((Boolean) this.checked).booleanValue());
        return J3.u_2.a;
    }
}
