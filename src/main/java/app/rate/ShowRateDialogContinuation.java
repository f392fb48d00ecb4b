/*
 * Coroutine body that, when invoked, shows a new RateDialogFragment on the held activity's support
 * fragment manager under RateDialogs.RATE_DIALOG_TAG. invoke expects a Unit value as its first
 * argument and a continuation as its second, then builds a bound copy and runs it at once.
 */
package app.rate;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import rate.RateDialogs;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

public final class ShowRateDialogContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Despite its name, this is the activity whose fragment manager hosts the dialog.
     */
    public final AppCompatActivity helper;

    public ShowRateDialogContinuation(AppCompatActivity helper, Continuation continuation) {
        super(2, continuation);
        this.helper = helper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit a = (Unit) obj;
        ShowRateDialogContinuation showRateDialogContinuation = (ShowRateDialogContinuation) create(a, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showRateDialogContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowRateDialogContinuation(this.helper, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A fresh fragment is created on every run, and the shared tag lets the fragment manager
        // find the shown dialog later.
        RateDialogFragment dialogFragment = new RateDialogFragment();
        dialogFragment.show(this.helper.getSupportFragmentManager(), RateDialogs.RATE_DIALOG_TAG);
        return Unit.INSTANCE;
    }
}
