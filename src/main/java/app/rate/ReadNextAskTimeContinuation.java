/*
 * Coroutine body that loads the stored next-ask time from RateHelper's preference delegate and
 * returns it as a boxed Long. invoke builds a fresh copy bound to the given continuation and runs
 * it immediately, returning whatever invokeSuspend returns.
 */
package app.rate;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.ResultKt;

public final class ReadNextAskTimeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RateHelper helper;

    public ReadNextAskTimeContinuation(RateHelper rateHelper, Continuation continuation) {
        super(2, continuation);
        this.helper = rateHelper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // The first argument must be a CoroutineScope or null, otherwise the cast throws
        // ClassCastException; the body never uses the scope.
        return ((ReadNextAskTimeContinuation) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReadNextAskTimeContinuation(this.helper, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        RateHelper rateHelper = this.helper;
        KProperty property = RateHelper.delegatedProperties[0];
        // Goes through the preference delegate with descriptor 0, not through nextAskTimeState.
        long nextAskTime = ((Number) rateHelper.nextAskTimePref$delegate.getValue(rateHelper, property)).longValue();
        return new Long(nextAskTime);
    }
}
