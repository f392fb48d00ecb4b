/*
 * Zero-argument lambda that returns, as a boxed Boolean, whether first + second is at most 10. For
 * example, 4 and 6 give true, while 5 and 6 give false.
 */
package app.sync;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SumWithinLimitLambda extends Lambda<Object> implements Function0<Object> {

    public final int first;
    public final int second;

    public SumWithinLimitLambda(int first, int second) {
        super(0);
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        return this.first + this.second <= 10;
    }
}
