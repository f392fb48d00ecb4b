/*
 * Four-argument suspend lambda that maps three booleans (speaking, blocked, enabled) to a
 * SpeakState. invoke copies the booleans into a fresh instance and runs its body at once,
 * returning the state without suspending.
 */
package speech;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlin.ResultKt;

public final class StateCombiner extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
   
   public boolean isSpeaking;
   public boolean isBlocked;
   public boolean isEnabled;
   
   public StateCombiner(int arity, Continuation completion) {
      super(arity, completion);
   }
   
   public Object invokeSuspend(Object readTextOnClick) {
      ResultKt.throwOnFailure(readTextOnClick);
      boolean isSpeaking = this.isSpeaking;
      boolean isBlocked = this.isBlocked;
      boolean isEnabled = this.isEnabled;
      SpeakState state;
      // Speaking wins over the other two, so (true, true, false) still gives Speaking.
      if (isSpeaking) {
         state = SpeakState.Speaking;
      } else if (isEnabled && !isBlocked) {
         state = SpeakState.Enabled;
      } else {
         state = SpeakState.Disabled;
      }
      return state;
   }
   
   public Object invoke(Object speaking, Object blocked, Object enabled, Object completion) {
      StateCombiner combiner = new StateCombiner(4, (Continuation)completion);
      // The unboxing casts throw on a null or non-Boolean argument before any state is computed.
      combiner.isSpeaking = ((Boolean)speaking).booleanValue();
      combiner.isBlocked = ((Boolean)blocked).booleanValue();
      combiner.isEnabled = ((Boolean)enabled).booleanValue();
      return combiner.invokeSuspend(Unit.INSTANCE);
   }
}
