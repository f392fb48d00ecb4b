/*
 * Sets a Button's enabled state from a received Boolean: i asks m for a new instance carrying the
 * same button with value set to the first argument, then runs q, which reads value and passes it
 * to setEnabled.
 */
package app.nav;

import android.widget.Button;

public final class ButtonStateCoroutine extends P3.j_2 implements W3.o_2 {

    public Object value;
    public final Button button;
    public ButtonStateCoroutine(N3.d_2 continuation, Button button) {

        super(2, continuation);
        this.button = button;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        ButtonStateCoroutine coroutine = (ButtonStateCoroutine) m((N3.d_2) obj2, obj);
        J3.u_2 unit = J3.u_2.a;
        coroutine.q(unit);
        return unit;
    }

    @Override
    public final N3.d_2 m(N3.d_2 continuation, Object obj) {
        ButtonStateCoroutine coroutine = new ButtonStateCoroutine(continuation, button);
        coroutine.value = obj;
        return coroutine;
    }

    @Override
    public final Object q(Object obj) {
        X2.b_2.t0(obj);
        // A null or non-Boolean value fails here with an exception before the button is touched.
        boolean booleanValue = ((Boolean) this.value).booleanValue();
        button.setEnabled(booleanValue);
        return J3.u_2.a;
    }
}
