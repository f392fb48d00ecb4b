package app.lifecycle;

import app.coroutines.Continuation;
import app.functional.BinaryFunction;
import app.continuation.SuspendLambda;
import corelib.KotlinUnit;
import helpers.ResultKt;
import ui.bindings.MainLayoutBinding;

/**
 * Copies each emitted UndoRedoState onto the undo and redo buttons. Both buttons are rewritten on
 * every emission, even when only one flag changed.
 */
public final class ToolsStateUpdater extends SuspendLambda implements BinaryFunction {
   public Object value;
   public final AdSession session;

   public ToolsStateUpdater(AdSession session, Continuation completion) {
      super(2, completion);
      this.session = session;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((ToolsStateUpdater)this.create((Continuation)completion, value)).invokeSuspend(KotlinUnit.INSTANCE);
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      ToolsStateUpdater updater = new ToolsStateUpdater(this.session, completion);
      updater.value = value;
      return updater;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result is rethrown before the state is read.
      ResultKt.throwOnFailure(result);
      UndoRedoState toolsState = (UndoRedoState)this.value;
      MainLayoutBinding binding = (MainLayoutBinding)this.session.binding;
      binding.undoButton.setEnabled(toolsState.undo);
      binding.redoButton.setEnabled(toolsState.redo);
      return KotlinUnit.INSTANCE;
   }
}
