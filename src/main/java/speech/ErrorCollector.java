package speech;

import app.core.KotlinUnit;
import app.coroutines.Continuation;
import app.continuation.SuspendLambda;
import app.functional.BinaryFunction;
import app.results.ResultKt;
import com.google.android.gms.internal.play_billing.C_2;

public final class ErrorCollector extends SuspendLambda implements BinaryFunction {
   
   public final TtsViewModel host;
   public Object pendingError;
   
   public ErrorCollector(TtsViewModel host, Continuation completion) {
      super(2, completion);
      this.host = host;
   }
   
   public Object invokeSuspend(Object phoneNumber) {
      ResultKt.throwOnFailure(phoneNumber);
      SpeechError error = (SpeechError)this.pendingError;
      // pendingError is set only by create. Running this on an instance not made by create
      // dereferences null.
      C_2.l(this.host.stopRequests, new SpeakCode(error.code));
      return KotlinUnit.INSTANCE;
   }
   
   public Continuation create(Continuation completion, Object value) {
      ErrorCollector collector = new ErrorCollector(this.host, completion);
      // Keeps the emitted value for invokeSuspend to read.
      collector.pendingError = value;
      return collector;
   }
   
   public Object invoke(Object value, Object completion) {
      // Casts first, so a value that is not a SpeechError fails before any collector is created.
      SpeechError error = (SpeechError)value;
      ErrorCollector collector = (ErrorCollector)this.create((Continuation)completion, error);
      KotlinUnit unit = KotlinUnit.INSTANCE;
      collector.invokeSuspend(unit);
      return unit;
   }
}
