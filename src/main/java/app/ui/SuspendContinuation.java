/*
 * Suspension frame for ChunkCollector.a: on resume it stores the result, sets label's sign bit to
 * mark a resumed call, and re-enters a with itself.
 */
package app.ui;

public final class SuspendContinuation extends P3.c_2 {
    public Object result;
    public ChunkCollector owner;
    public final ChunkCollector host;
    public int label;

    public SuspendContinuation(ChunkCollector collector, N3.d_2 continuation) {
        super(continuation);
        this.host = collector;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.a(null, this);
    }
}
