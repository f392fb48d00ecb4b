/*
 * Continuation for a suspended ShareIntents.createFileShareIntent call, holding result, label,
 * context and name across suspension. On resume it sets the sign bit of label and re-enters the
 * call with null and false arguments and itself.
 */
package app.ui;

import android.content.Context;

import app.coroutines.Continuation;
import app.continuation.ContinuationImpl;

public final class ContextContinuation extends ContinuationImpl {
   public Context context;
   public String name;
   public Object result;
   public int label;
   public final ShareIntents shareIntents;

   public ContextContinuation(ShareIntents shareIntents, Continuation continuation) {
      super(continuation);
      this.shareIntents = shareIntents;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.shareIntents.createFileShareIntent(null, null, null, null, false, null, this);
   }
}
