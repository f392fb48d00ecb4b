package app.lifecycle;

import app.coroutines.Continuation;
import app.continuation.SuspendLambda;
import app.fragment.FragmentManager;
import app.functional.BinaryFunction;
import valnodex.KotlinChecks;
import app.kotlin.KotlinUnit;
import app.reflect.KProperty;
import app.result.ResultKt;
import app.uiutils.UiUtils;

/**
 * For each DocInfo received, opens a DocInfoDialog showing it.
 */
public final class DocInfoLambda extends SuspendLambda implements BinaryFunction {
    public final EditorFragment fragment;
    public Object value;

    public DocInfoLambda(EditorFragment editorFragment, Continuation continuation) {
        this.fragment = editorFragment;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DocInfo docInfo = (DocInfo) obj;
        // Builds a fresh instance per call, so each DocInfo gets its own value field.
        DocInfoLambda lambda = (DocInfoLambda) create((Continuation) obj2, docInfo);
        KotlinUnit unit = KotlinUnit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        DocInfoLambda docInfoLambda = new DocInfoLambda(this.fragment, continuation);
        docInfoLambda.value = obj;
        return docInfoLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DocInfo docInfo = (DocInfo) this.value;
        Object properties = DocInfoDialog.delegatedProperties;
        KotlinChecks.checkNotNullParameter(docInfo, "docInfo");
        DocInfoDialog dialog = new DocInfoDialog();
        KProperty property = DocInfoDialog.delegatedProperties[0];
        // The DocInfo is stored as the dialog's argument before the dialog is shown.
        dialog.docInfoArg.setValue(dialog, property, docInfo);
        // The child fragment manager ties the dialog to this fragment rather than to the activity.
        FragmentManager fragmentManager = this.fragment.getChildFragmentManager();
        KotlinChecks.checkNotNullExpressionValue(fragmentManager, "getChildFragmentManager(...)");
        UiUtils.showChild(dialog, fragmentManager, true, 4);
        return KotlinUnit.INSTANCE;
    }
}
