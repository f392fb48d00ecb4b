/*
 * A coroutine lambda that takes a Transcript and forwards its first item to the owner's
 * postPromptEvent with RecMode.Continuous. Each call runs on a fresh instance created by create.
 */
package app.rec;

import adloader.Transcript;
import kotlin.coroutines.Continuation;

public final class ResultSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object result;
    public final RecWorkflowController owner;

    public ResultSuspend(Continuation continuation, RecWorkflowController recWorkflowController) {
        super(2, continuation);
        this.owner = recWorkflowController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResultSuspend resultSuspend = (ResultSuspend) create(obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        resultSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ResultSuspend resultSuspend = new ResultSuspend(continuation, this.owner);
        resultSuspend.result = obj;
        return resultSuspend;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // first throws NoSuchElementException when the transcript has no items, so it must hold at
        // least one.
        this.owner.postPromptEvent(kotlin.collections.CollectionsKt.first(((Transcript) this.result).getItems()), RecMode.Continuous);
        return kotlin.Unit.INSTANCE;
    }
}
