package app.nav;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens BackupContentDialog with the documents, dictionary and transfer mode taken from the
 * received triple.
 */
public final class OpenSelectionCoroutine extends P3.j_2 implements W3.o_2 {

    public Object value;

    public final DocumentsFragment fragment;

    public OpenSelectionCoroutine(DocumentsFragment documentsFragment, N3.d_2 d_2Var) {
        super(2, d_2Var);
        this.fragment = documentsFragment;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        OpenSelectionCoroutine openSelectionCoroutine = (OpenSelectionCoroutine) m((N3.d_2) obj2, (J3.j_2) obj);
        J3.u_2 u_2Var = J3.u_2.a;
        openSelectionCoroutine.q(u_2Var);
        return u_2Var;
    }

    @Override
    public final N3.d_2 m(N3.d_2 d_2Var, Object obj) {
        OpenSelectionCoroutine openSelectionCoroutine = new OpenSelectionCoroutine(this.fragment, d_2Var);
        openSelectionCoroutine.value = obj;
        return openSelectionCoroutine;
    }

    @Override
    public final Object q(Object obj) {
        X2.b_2.t0(obj);
        J3.j_2 triple = (J3.j_2) this.value;
        List list = (List) triple.A;
        List list2 = (List) triple.B;
        TransferMode transferMode = (TransferMode) triple.C;
        X3.g_2.e(list, "docs");
        X3.g_2.e(list2, "dict");
        X3.g_2.e(transferMode, "mode");
        BackupContentDialog backupContentDialog = new BackupContentDialog();
        // Both lists are copied into new ArrayLists, so later changes to the triple's lists do not
        // reach the dialog.
        backupContentDialog.docs.b(backupContentDialog, BackupContentDialog.PROPERTIES[0], new ArrayList(list));
        backupContentDialog.dict.b(backupContentDialog, BackupContentDialog.PROPERTIES[1], new ArrayList(list2));
        backupContentDialog.mode.b(backupContentDialog, BackupContentDialog.PROPERTIES[2], transferMode);
        // Passes false and 6 where the other dialogs here pass true and 4.
        d1.a_2.S(this.fragment, backupContentDialog, false, 6);
        return J3.u_2.a;
    }
}
