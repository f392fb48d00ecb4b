/*
 * Opens the backup content dialog from a received Triple of document list, dictionary list and
 * transfer mode. Each invoke stores the triple on a fresh copy and runs that copy's body at once
 * with Unit; the body fills the dialog's three arguments and shows the dialog on the captured
 * fragment.
 */
package app.nav;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class OpenSelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object value;

    public final DocumentsFragment fragment;

    public OpenSelectionCoroutine(DocumentsFragment documentsFragment, Continuation d_2Var) {
        super(2, d_2Var);
        this.fragment = documentsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OpenSelectionCoroutine openSelectionCoroutine = (OpenSelectionCoroutine) create((Triple) obj, (Continuation) obj2);
        Unit u_2Var = Unit.INSTANCE;
        openSelectionCoroutine.invokeSuspend(u_2Var);
        return u_2Var;
    }

    @Override
    public final Continuation create(Object obj, Continuation d_2Var) {
        OpenSelectionCoroutine openSelectionCoroutine = new OpenSelectionCoroutine(this.fragment, d_2Var);
        openSelectionCoroutine.value = obj;
        return openSelectionCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Triple triple = (Triple) this.value;
        // Components are read by position, docs first, dict second and mode third; a Triple in any
        // other order fails at these casts.
        List list = (List) triple.getFirst();
        List list2 = (List) triple.getSecond();
        TransferMode transferMode = (TransferMode) triple.getThird();
        // A null component fails at these checks, before the dialog is built.
        Intrinsics.checkNotNullParameter(list, "docs");
        Intrinsics.checkNotNullParameter(list2, "dict");
        Intrinsics.checkNotNullParameter(transferMode, "mode");
        BackupContentDialog backupContentDialog = new BackupContentDialog();
        // Each list is copied into a new ArrayList, so the dialog argument does not share the
        // received list instance.
        backupContentDialog.docs.setValue(backupContentDialog, BackupContentDialog.properties[0], new ArrayList(list));
        backupContentDialog.dict.setValue(backupContentDialog, BackupContentDialog.properties[1], new ArrayList(list2));
        // Property indices 0, 1 and 2 go with docs, dict and mode, in that order.
        backupContentDialog.mode.setValue(backupContentDialog, BackupContentDialog.properties[2], transferMode);
        DocumentsDialogs.showDialog(this.fragment, backupContentDialog);
        return Unit.INSTANCE;
    }
}
