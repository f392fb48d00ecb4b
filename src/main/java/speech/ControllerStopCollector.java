package speech;

import app.core.KotlinUnit;
import app.coroutines.Continuation;
import app.continuation.SuspendLambda;
import app.functional.BinaryFunction;
import app.lifecycle.EditorFragment;
import app.results.ResultKt;

/**
 * @property controller The controller instance to control the speech service.
 */
public final class ControllerStopCollector extends SuspendLambda implements BinaryFunction {

   public final SpeechController controller;

   public ControllerStopCollector(SpeechController controller, Continuation completion) {
      // Arity 2: the emitted value and the continuation.
      super(2, completion);
      this.controller = controller;
   }
   
   @Override
   public Object invokeSuspend(Object result) {
      // Rethrows a failed result before stopping the speech service.
      ResultKt.throwOnFailure(result);
      ((EditorFragment)this.controller.host).getSpeechService().stop();
      return KotlinUnit.INSTANCE;
   }
   
   @Override
   public Continuation create(Continuation completion, Object value) {
      return new ControllerStopCollector(this.controller, completion);
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      // Each emission builds a fresh collector through create and runs it at once. The emitted
      // value p1 is not used.
      ControllerStopCollector collector = (ControllerStopCollector)create((Continuation)p2, p1);
      KotlinUnit unit = KotlinUnit.INSTANCE;
      collector.invokeSuspend(unit);
      return unit;
   }

}
