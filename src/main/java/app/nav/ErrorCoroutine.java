/*
 * Collects errors and reports them to the user. Each invoke creates a copy that holds the received
 * Throwable, then runs that copy's body at once with Unit, so nothing suspends.
 */
package app.nav;

import kotlin.ResultKt;
import messages.MessagesKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Shows each received Throwable in a snackbar on the host's snackbar anchor; nothing else in the
 * fragment is touched.
 */
public final class ErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The Throwable stored by create on the copy and passed on to MessagesKt.showError.
     */
    public Object value;

    public final DocumentsFragment fragment;

    public ErrorCoroutine(DocumentsFragment documentsFragment, Continuation d_2Var) {
        super(2, d_2Var);
        this.fragment = documentsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A received value that is not a Throwable fails this cast.
        ErrorCoroutine errorCoroutine = (ErrorCoroutine) create((Throwable) obj, (Continuation) obj2);
        Unit u_2Var = Unit.INSTANCE;
        errorCoroutine.invokeSuspend(u_2Var);
        return u_2Var;
    }

    @Override
    public final Continuation create(Object obj, Continuation d_2Var) {
        ErrorCoroutine errorCoroutine = new ErrorCoroutine(this.fragment, d_2Var);
        errorCoroutine.value = obj;
        return errorCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Throwable th = (Throwable) this.value;
        // The final lambda returns Unit without touching the snackbar, so no action or extra setup
        // is added.
        MessagesKt.showError(this.fragment.requireComponent().getSnackbarAnchor(), th, snackbar -> Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
