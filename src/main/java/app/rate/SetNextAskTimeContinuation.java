package app.rate;

import app.async.CoroutineScope;
import app.continuation.SuspendLambda;
import app.coroutines.Continuation;
import app.functional.Function2;
import app.lang.Unit;
import app.reflect.KProperty;
import app.support.ResultKt;
import app.time.Duration;

/**
 * Stores "now plus delay" as the next time the rating prompt may be asked.
 */
public final class SetNextAskTimeContinuation extends SuspendLambda implements Function2 {
    public final RateHelper helper;
    /**
     * A Duration in its packed long form, not raw milliseconds.
     */
    public final long $delay;

    public SetNextAskTimeContinuation(RateHelper rateHelper, long j, Continuation continuation) {
        super(2, continuation);
        this.helper = rateHelper;
        this.$delay = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // The body never suspends, so its result is dropped and Unit returned.
        SetNextAskTimeContinuation setNextAskTimeContinuation = (SetNextAskTimeContinuation) create((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        setNextAskTimeContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new SetNextAskTimeContinuation(this.helper, this.$delay, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        long currentTimeMillis = System.currentTimeMillis();
        // The Duration must be converted before adding. For example, a three-hour delay adds
        // 10,800,000 ms to the current time.
        long nextAskTime = Duration.getInWholeMilliseconds(this.$delay) + currentTimeMillis;
        RateHelper rateHelper = this.helper;
        // Index 0 is the nextAskTimePref reference built in RateHelper's static block.
        KProperty property = RateHelper.delegatedProperties[0];
        rateHelper.nextAskTimePref$delegate.setValue(rateHelper, property, Long.valueOf(nextAskTime));
        return Unit.INSTANCE;
    }
}
