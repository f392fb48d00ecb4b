/*
 * Opens the document title dialog for a received pair of document id and initial title. Each
 * invoke stores the pair on a fresh copy and runs that copy's body at once with Unit, so nothing
 * suspends.
 */
package app.nav;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.reflect.KProperty;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class OpenTitleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object value;

    public final DocumentsFragment fragment;

    public OpenTitleCoroutine(DocumentsFragment documentsFragment, Continuation d_2Var) {
        super(2, d_2Var);
        this.fragment = documentsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OpenTitleCoroutine openTitleCoroutine = (OpenTitleCoroutine) create((Pair) obj, (Continuation) obj2);
        Unit u_2Var = Unit.INSTANCE;
        openTitleCoroutine.invokeSuspend(u_2Var);
        return u_2Var;
    }

    @Override
    public final Continuation create(Object obj, Continuation d_2Var) {
        OpenTitleCoroutine openTitleCoroutine = new OpenTitleCoroutine(this.fragment, d_2Var);
        openTitleCoroutine.value = obj;
        return openTitleCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Pair pair = (Pair) this.value;
        // The first value may be any Number and is read as a long, so an Integer 5 becomes 5L.
        long docId = ((Number) pair.getFirst()).longValue();
        String str = (String) pair.getSecond();
        // A null title fails here, before any dialog is made.
        Intrinsics.checkNotNullParameter(str, "initTitle");
        DocTitleDialogFragment docTitleDialogFragment = new DocTitleDialogFragment();
        KProperty[] properties = DocTitleDialogFragment.properties;
        // properties[0] carries the id, boxed again as a Long, and properties[1] carries the
        // title.
        docTitleDialogFragment.docIdArg.setValue(docTitleDialogFragment, properties[0], Long.valueOf(docId));
        docTitleDialogFragment.initTitleArg.setValue(docTitleDialogFragment, properties[1], str);
        // Both arguments are in place before the dialog is passed to showDialog.
        DocumentsDialogs.showDialog(this.fragment, docTitleDialogFragment);
        return Unit.INSTANCE;
    }
}
