/*
 * Holds the resume state for AdManager.createAdRequest. When resumed, q stores the delivered
 * result, sets the top bit of labelBits, and re-enters createAdRequest with this same object.
 */
package ads2;

import N3.d_2;
import P3.c_2;
import b3.a_2;

public final class AdRequestContinuation extends c_2 {
    public int labelBits;
    public final AdManager outer;
    public a_2 firstSignal;
    public a_2 secondSignal;
    public Object result;
    public AdManager manager;

    public AdRequestContinuation(AdManager outer, d_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        this.labelBits |= 0x80000000;
        return this.outer.createAdRequest(this);
    }
}
