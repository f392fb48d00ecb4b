/*
 * Suspend block that applies an emitted InputInfo to the editor's input view. Each invoke creates
 * a fresh instance holding the value through create. invokeSuspend replaces the text only when its
 * characters differ, then moves the cursor to the given selection.
 */
package app.lifecycle;

import android.text.Editable;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import ru.dravalia.writebyvoice.compose.InputView;
import kotlin.text.StringsKt;
import ui.bindings.MainLayoutBinding;

public final class InputTextSetter extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object value;
   public final AdSession session;

   public InputTextSetter(AdSession session, Continuation completion) {
      super(2, completion);
      this.session = session;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((InputTextSetter)this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      InputTextSetter setter = new InputTextSetter(this.session, completion);
      setter.value = value;
      return setter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resumption result is rethrown before the view is read.
      ResultKt.throwOnFailure(result);
      InputInfo inputInfo = (InputInfo)this.value;
      AdSession session = this.session;
      MainLayoutBinding binding = session.binding;
      Editable text = binding.inputView.getText();
      String newText = inputInfo.text;
      // contentEquals compares the Editable's characters with the string, so matching text leaves
      // the view and its cursor as they are.
      if (!StringsKt.contentEquals(text, newText)) {
         // The flag is off while the text is replaced, so the change is not reported back as user input
         session.inputListening = false;
         InputView view = binding.inputView;
         view.setText(newText);
         // The flag is restored before the selection is set, so only the setText call runs with
         // listening off.
         session.inputListening = true;
         // The selection is applied only after a text change, never when the text already matches.
         view.setSelection(inputInfo.selection);
      }
      return Unit.INSTANCE;
   }
}
