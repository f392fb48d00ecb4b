/*
 * Suspension frame for SuspendHost.e that keeps its locals across suspension; on resume it stores
 * the result, sets label's sign bit to mark a resumed call, and re-enters e with itself.
 */
package app.ui;

public final class SuspendCallState extends P3.c_2 {
    public W3.o_2 block;
    public Object result;
    public final SuspendHost host;
    public int label;
    public r4.a_2 flow;
    public Object value;
    public SuspendHost owner;

    public SuspendCallState(SuspendHost suspendHost, N3.d_2 continuation) {
        super(continuation);
        this.host = suspendHost;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.e(null, this);
    }
}
