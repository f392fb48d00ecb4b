/*
 * Opens a document title dialog each time it is invoked. invoke runs a fresh copy's body at once
 * and returns Unit, so nothing suspends.
 */
package app.nav;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The received unit value carries no data, so m keeps nothing. Every emission opens a new
 * DocumentTitleDialogFragment.
 */
public final class OpenAddDocCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DocumentsFragment fragment;

    public OpenAddDocCoroutine(DocumentsFragment documentsFragment, Continuation d_2Var) {
        super(2, d_2Var);
        this.fragment = documentsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be Unit, or this cast fails; create then ignores it.
        OpenAddDocCoroutine openAddDocCoroutine = (OpenAddDocCoroutine) create((Unit) obj, (Continuation) obj2);
        Unit u_2Var = Unit.INSTANCE;
        openAddDocCoroutine.invokeSuspend(u_2Var);
        return u_2Var;
    }

    @Override
    public final Continuation create(Object obj, Continuation d_2Var) {
        // Only the fragment is carried over to the copy.
        return new OpenAddDocCoroutine(this.fragment, d_2Var);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // showDialog gets the captured fragment and a newly built dialog with no arguments set.
        DocumentsDialogs.showDialog(this.fragment, new DocumentTitleDialogFragment());
        return Unit.INSTANCE;
    }
}
