/*
 * Suspend lambda that takes a SpeechError and sends a SpeakCode with the same code to the host
 * view model's failures channel. trySendBlocking blocks the calling thread while the send has to
 * wait. create stores the error in a fresh instance, and invoke runs that instance's body at once.
 */
package speech;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.channels.ChannelsKt;

public final class ErrorCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   
   public final TtsViewModel host;
   /**
    * Set by create. It holds the SpeechError that invokeSuspend reads back.
    */
   public Object pendingError;
   
   public ErrorCollector(TtsViewModel host, Continuation completion) {
      super(2, completion);
      this.host = host;
   }
   
   public Object invokeSuspend(Object phoneNumber) {
      ResultKt.throwOnFailure(phoneNumber);
      // A value that is not a SpeechError fails with ClassCastException here. A null fails when
      // error.code is read.
      SpeechError error = (SpeechError)this.pendingError;
      ChannelsKt.trySendBlocking(this.host.failures, new SpeakCode(error.code));
      return Unit.INSTANCE;
   }
   
   public Continuation create(Object value, Continuation completion) {
      ErrorCollector collector = new ErrorCollector(this.host, completion);
      collector.pendingError = value;
      return collector;
   }
   
   public Object invoke(Object value, Object completion) {
      // The cast happens before create, so a wrong argument type fails before any instance is
      // made.
      SpeechError error = (SpeechError)value;
      ErrorCollector collector = (ErrorCollector)this.create(error, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      collector.invokeSuspend(unit);
      return unit;
   }
}
