/*
 * Suspend lambda that runs with the currently focused view and, unless that view is an EditText,
 * moves focus to the view captured at construction. invoke builds a fresh copy through create and
 * runs it at once.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import app.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import core.KotlinUnit;
import app.continuation.SuspendLambda;
import results.ResultKt;
import focus.FocusHelper;

public final class EditTextFocusLambda extends SuspendLambda implements Function2 {
   public Object focusedView;
   public final View view;

   public EditTextFocusLambda(Continuation continuation, View view) {
      super(2, continuation);
      this.view = view;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // Each call works on a new instance with its own focusedView, so this instance is never
      // changed; the body never suspends, and Unit is returned.
      EditTextFocusLambda lambda = (EditTextFocusLambda) this.create((Continuation) continuation, value);
      KotlinUnit unit = KotlinUnit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      EditTextFocusLambda lambda = new EditTextFocusLambda(completion, this.view);
      lambda.focusedView = value;
      return lambda;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // A null focused view is not an EditText, so it also moves focus to view; a value that is
      // not a View throws ClassCastException.
      if (!((View) this.focusedView instanceof EditText)) {
         FocusHelper.focusView(this.view);
      }

      return KotlinUnit.INSTANCE;
   }
}
