/*
 * Suspend lambda that shows an undo snackbar for each undo function it receives, through the
 * AdSession's snackbar helper. When the root view has a lifecycle owner, it passes a weak
 * reference to the snackbar and that lifecycle to NoticeFactory.dismissOnDestroy. invoke stores
 * the function in a fresh copy via create and runs the body at once; the body never suspends and
 * returns Unit.
 */
package app.lifecycle;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.ref.WeakReference;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.notices.NoticeFactory;
import kotlin.ResultKt;
import com.google.android.material.snackbar.Snackbar;
import android.view.View;

public final class UndoObserverLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdSession host;
    public Object value;

    public UndoObserverLambda(AdSession session, Continuation continuation) {
        super(2, continuation);
        this.host = session;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Function0 action = (Function0) obj;
        UndoObserverLambda lambda = (UndoObserverLambda) create(action, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UndoObserverLambda undoObserverLambda = new UndoObserverLambda(this.host, continuation);
        undoObserverLambda.value = obj;
        return undoObserverLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Function0 undo = (Function0) this.value;
        AdSession session = this.host;
        session.getClass();
        Intrinsics.checkNotNullParameter(undo, "undo");
        UndoAction undoAction = new UndoAction(0, undo);
        // snackbarHelper must be a View, or this cast throws.
        Snackbar snackbar = NoticeFactory.showUndo((View) session.snackbarHelper, undoAction);
        ConstraintLayout layout = session.binding.root;
        Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
        // The owner is looked up from the root view tree. If there is none, the snackbar is still
        // shown but nothing is registered for it.
        androidx.lifecycle.LifecycleOwner owner = androidx.lifecycle.ViewTreeLifecycleOwner.get(layout);
        if (owner != null) {
            androidx.lifecycle.Lifecycle lifecycle = owner.getLifecycle();
            Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
            // Weak so the lifecycle observer does not keep the snackbar alive
            WeakReference reference = new WeakReference<>(snackbar);
            NoticeFactory.dismissOnDestroy(lifecycle, reference);
        }
        return Unit.INSTANCE;
    }
}
