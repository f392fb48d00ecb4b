/*
 * Opens a document preview dialog for each DocPreview it receives. Each invoke call runs create to
 * get a fresh copy that holds the received value, then runs that copy's invokeSuspend at once with
 * Unit, so the body finishes without suspending. The body stores the doc as the dialog's argument
 * and hands the dialog to DocumentsDialogs.showDialog on the captured fragment.
 */
package app.nav;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.data.docs.DocPreview;

public final class AddDocCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The received DocPreview, stored by create on the new copy and read by its invokeSuspend.
     */
    public Object value;

    public final DocumentsFragment fragment;

    public AddDocCoroutine(DocumentsFragment documentsFragment, Continuation d_2Var) {
        super(2, d_2Var);
        this.fragment = documentsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a DocPreview, or this cast fails before anything is shown.
        AddDocCoroutine addDocCoroutine = (AddDocCoroutine) create((DocPreview) obj, (Continuation) obj2);
        Unit u_2Var = Unit.INSTANCE;
        addDocCoroutine.invokeSuspend(u_2Var);
        return u_2Var;
    }

    @Override
    public final Continuation create(Object obj, Continuation d_2Var) {
        AddDocCoroutine addDocCoroutine = new AddDocCoroutine(this.fragment, d_2Var);
        addDocCoroutine.value = obj;
        return addDocCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DocPreview doc = (DocPreview) this.value;
        Intrinsics.checkNotNullParameter(doc, "doc");
        DocPreviewDialog docPreviewDialog = new DocPreviewDialog();
        docPreviewDialog.docDelegate.setValue(docPreviewDialog, DocPreviewDialog.PROPERTIES[0], doc);
        DocumentsDialogs.showDialog(this.fragment, docPreviewDialog);
        return Unit.INSTANCE;
    }
}
