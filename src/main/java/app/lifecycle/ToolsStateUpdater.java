/*
 * Suspend block that applies an emitted UndoRedoState to the editor: thirdButton follows undo and
 * secondButton follows redo. Each invoke builds a fresh instance through create that holds the
 * emitted value, then runs invokeSuspend on it.
 */
package app.lifecycle;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import ui.bindings.MainLayoutBinding;

public final class ToolsStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object value;
   public final AdSession session;

   public ToolsStateUpdater(AdSession session, Continuation completion) {
      super(2, completion);
      this.session = session;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // The emitted value goes to the new instance from create, and Unit is the resumption result.
      return ((ToolsStateUpdater)this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      ToolsStateUpdater updater = new ToolsStateUpdater(this.session, completion);
      updater.value = value;
      return updater;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resumption result is rethrown before the buttons change.
      ResultKt.throwOnFailure(result);
      UndoRedoState toolsState = (UndoRedoState)this.value;
      MainLayoutBinding binding = this.session.binding;
      // Both buttons are set on every emission, even when only one flag differs from the previous
      // state.
      binding.thirdButton.setEnabled(toolsState.undo);
      binding.secondButton.setEnabled(toolsState.redo);
      return Unit.INSTANCE;
   }
}
