/*
 * Suspend lambda that opens a DocInfoDialog for each DocInfo it receives, as a child of the editor
 * fragment. invoke makes a fresh copy through create, which stores the DocInfo in value, and runs
 * invokeSuspend on it at once. That body never suspends, so invoke always returns Unit.
 */
package app.lifecycle;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.ResultKt;
import app.uiutils.UiUtils;

public final class DocInfoLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditorFragment fragment;
    public Object value;

    public DocInfoLambda(EditorFragment editorFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = editorFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DocInfo docInfo = (DocInfo) obj;
        DocInfoLambda lambda = (DocInfoLambda) create(docInfo, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DocInfoLambda docInfoLambda = new DocInfoLambda(this.fragment, continuation);
        docInfoLambda.value = obj;
        return docInfoLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value it was resumed with is a failure; on the path from invoke that
        // value is Unit.
        ResultKt.throwOnFailure(obj);
        DocInfo docInfo = (DocInfo) this.value;
        Object properties = DocInfoDialog.$$delegatedProperties;
        Intrinsics.checkNotNullParameter(docInfo, "docInfo");
        DocInfoDialog dialog = new DocInfoDialog();
        KProperty property = DocInfoDialog.$$delegatedProperties[0];
        // The DocInfo reaches the dialog through its delegated property, with the first entry of
        // DocInfoDialog's delegated-property array as the KProperty key.
        dialog.docInfoDelegate.setValue(dialog, property, docInfo);
        // The child fragment manager makes the dialog a child of the editor fragment. The
        // arguments true and 4 go to UiUtils.showChild unchanged.
        FragmentManager fragmentManager = this.fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getChildFragmentManager(...)");
        UiUtils.showChild(dialog, fragmentManager, true, 4);
        return Unit.INSTANCE;
    }
}
