/*
 * Coroutine body that stores a new next-ask time: the current wall-clock time plus a delay.
 * RateHelper.saveNextAskTime$suspendImpl creates it with a null completion and hands it to
 * withContext, which runs it on the Default dispatcher.
 */
package app.rate;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.ResultKt;
import rate.RateHelpers;

public final class SetNextAskTimeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RateHelper helper;
    /**
     * Encoded duration that is converted with RateHelpers.inWholeMilliseconds before use.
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
        SetNextAskTimeContinuation setNextAskTimeContinuation = (SetNextAskTimeContinuation) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend here never suspends, so its result can be discarded and Unit returned
        // directly.
        setNextAskTimeContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetNextAskTimeContinuation(this.helper, this.$delay, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        long currentTimeMillis = System.currentTimeMillis();
        // Example: a three-hour delay converts to 10,800,000 ms, so with a current time of
        // 1,000,000,000,000 the stored value becomes 1,000,010,800,000.
        long nextAskTime = RateHelpers.inWholeMilliseconds(this.$delay) + currentTimeMillis;
        RateHelper rateHelper = this.helper;
        KProperty property = RateHelper.delegatedProperties[0];
        rateHelper.nextAskTimePref$delegate.setValue(rateHelper, property, Long.valueOf(nextAskTime));
        return Unit.INSTANCE;
    }
}
