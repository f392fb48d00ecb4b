package app.lifecycle;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.ref.WeakReference;

import app.coroutines.Continuation;
import app.continuation.SuspendLambda;
import ui.bindings.MainLayoutBinding;
import app.functional.Action0;
import app.functional.BinaryFunction;
import valnodex.KotlinChecks;
import app.kotlin.KotlinUnit;
import app.factory.LazyProvider;
import app.notices.NoticeFactory;
import app.result.ResultKt;
import app.snackbar.SnackbarHandle;
import app.ui.SnackbarHelper;

/**
 * For each undo action received, shows an undo snackbar and ties its cleanup to the lifecycle of
 * the root layout.
 */
public final class UndoObserverLambda extends SuspendLambda implements BinaryFunction {
    public final AdSession host;
    public Object value;

    public UndoObserverLambda(AdSession session, Continuation continuation) {
        this.host = session;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Action0 action = (Action0) obj;
        // Builds a fresh instance per call, so each undo action gets its own value field.
        UndoObserverLambda lambda = (UndoObserverLambda) create((Continuation) obj2, action);
        KotlinUnit unit = KotlinUnit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        UndoObserverLambda undoObserverLambda = new UndoObserverLambda(this.host, continuation);
        undoObserverLambda.value = obj;
        return undoObserverLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Action0 undo = (Action0) this.value;
        AdSession session = this.host;
        session.getClass();
        KotlinChecks.checkNotNullParameter(undo, "undo");
        // Wraps the undo so the snackbar can run it.
        UndoAction undoAction = new UndoAction(0, undo);
        SnackbarHandle snackbar = NoticeFactory.showUndo((SnackbarHelper) session.snackbarHelper, undoAction);
        ConstraintLayout layout = ((MainLayoutBinding) session.binding).root;
        KotlinChecks.checkNotNullExpressionValue(layout, "getRoot(...)");
        // Finds the lifecycle owner from the view tree of the binding root.
        androidx.lifecycle.x_2 owner = androidx.lifecycle.W_2.f(layout);
        // Without a lifecycle owner the snackbar still shows but is never tied to a lifecycle.
        if (owner != null) {
            androidx.lifecycle.z_2 lifecycle = owner.I();
            KotlinChecks.checkNotNullParameter(lifecycle, "lifecycle");
            // Weak so the lifecycle observer does not keep the snackbar alive
            WeakReference reference = new WeakReference<>(snackbar);
            ResultKt.observeLifecycle(lifecycle, new LazyProvider(9, reference));
        }
        return KotlinUnit.INSTANCE;
    }
}
