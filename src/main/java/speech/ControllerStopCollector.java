/*
 * Two-argument suspend lambda that stops the speech service of the controller's host each time it
 * runs, then returns Unit. Its first argument is ignored, so any value can trigger a stop.
 */
package speech;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * @property controller The controller instance to control the speech service.
 */
public final class ControllerStopCollector extends SuspendLambda implements Function2<Object, Object, Object> {

   public final SpeechController controller;

   public ControllerStopCollector(SpeechController controller, Continuation completion) {
      super(2, completion);
      this.controller = controller;
   }
   
   @Override
   public Object invokeSuspend(Object result) {
      // Rethrows when the resume value holds a failure, so nothing is stopped in that case.
      ResultKt.throwOnFailure(result);
      this.controller.host.getSpeechService().stop();
      return Unit.INSTANCE;
   }
   
   @Override
   public Continuation create(Object value, Continuation completion) {
      // Each call builds a fresh instance bound to the same controller. The value argument is
      // dropped.
      return new ControllerStopCollector(this.controller, completion);
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      // Runs the new instance's body directly with Unit and returns Unit, not the body's own
      // result.
      ControllerStopCollector collector = (ControllerStopCollector)create(p1, (Continuation)p2);
      Unit unit = Unit.INSTANCE;
      collector.invokeSuspend(unit);
      return unit;
   }

}
