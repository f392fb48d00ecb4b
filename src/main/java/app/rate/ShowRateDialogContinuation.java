package app.rate;

import app.appcompat.AppCompatActivity;
import app.continuation.SuspendLambda;
import app.coroutines.Continuation;
import app.ext.Extensions;
import app.functional.Function2;
import app.lang.Unit;
import app.support.ResultKt;

/**
 * Shows the rating dialog on the given activity when triggered.
 */
public final class ShowRateDialogContinuation extends SuspendLambda implements Function2 {
    public final AppCompatActivity helper;

    public ShowRateDialogContinuation(AppCompatActivity helper, Continuation continuation) {
        super(2, continuation);
        this.helper = helper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be Unit. Any other type fails the cast.
        Unit a = (Unit) obj;
        // The body never suspends, so invoke always returns Unit.
        ShowRateDialogContinuation showRateDialogContinuation = (ShowRateDialogContinuation) create((Continuation) obj2, a);
        Unit unit = Unit.INSTANCE;
        showRateDialogContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new ShowRateDialogContinuation(this.helper, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A new fragment instance is created for every trigger.
        RateDialogFragment dialogFragment = new RateDialogFragment();
        Extensions.showDialog(this.helper, dialogFragment, true, 4);
        return Unit.INSTANCE;
    }
}
