package app.nav;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Each received action becomes the Undo of a snackbar on the host's snackbar anchor, run in the
 * fragment's scope; the action is not invoked here.
 */
public final class StateCollectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object value;

    public final DocumentsFragment fragment;

    public StateCollectCoroutine(DocumentsFragment documentsFragment, Continuation d_2Var) {
        super(2, d_2Var);
        this.fragment = documentsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The received value must be a Function1, otherwise this cast fails.
        StateCollectCoroutine stateCollectCoroutine = (StateCollectCoroutine) create((Function1) obj, (Continuation) obj2);
        Unit u_2Var = Unit.INSTANCE;
        stateCollectCoroutine.invokeSuspend(u_2Var);
        return u_2Var;
    }

    @Override
    public final Continuation create(Object obj, Continuation d_2Var) {
        StateCollectCoroutine stateCollectCoroutine = new StateCollectCoroutine(this.fragment, d_2Var);
        stateCollectCoroutine.value = obj;
        return stateCollectCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Function1 action = (Function1) this.value;
        DocumentsFragment documentsFragment = this.fragment;
        DocumentsSnackbars.showUndoSnackbar(documentsFragment.requireComponent().getSnackbarAnchor(), documentsFragment, action);
        return Unit.INSTANCE;
    }
}
