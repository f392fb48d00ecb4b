/*
 * A two-argument suspend lambda, bound to one activity, that shows a fixed message on it. invoke
 * builds a fresh copy tied to the given continuation and runs its body straight away, since the
 * body never suspends, then returns Unit. invokeSuspend first rethrows any failure carried by its
 * incoming result.
 */
package speech;

import app.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinbase.UnitValue;
import runtime.ResultKt;
import app.continuation.SuspendLambda;
import app.ui.AppUtils;
import uicompat.CompatActivity;

public final class TtsInstallCoroutine extends SuspendLambda implements Function2 {
    public final CompatActivity activity;

    public TtsInstallCoroutine(CompatActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new TtsInstallCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TtsInstallCoroutine coroutine = (TtsInstallCoroutine) create((Continuation) obj2, obj);
        UnitValue unit = UnitValue.INSTANCE;
        // The return value is ignored, because the body always completes with Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AppUtils.showMessage(this.activity, 2131886302);
        return UnitValue.INSTANCE;
    }
}
