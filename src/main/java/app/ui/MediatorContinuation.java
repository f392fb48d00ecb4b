/*
 * Continuation for a suspended ShareIntents.shareText call, holding the key, result and label. On
 * resume it sets the sign bit of label and calls shareText again with null arguments and itself.
 */
package app.ui;

import app.coroutines.Continuation;
import actions.ActionKey;
import app.continuation.ContinuationImpl;

public final class MediatorContinuation extends ContinuationImpl {
   public ActionKey key;
   public Object result;
   public int label;
   public final ShareIntents shareIntents;

   public MediatorContinuation(ShareIntents shareIntents, Continuation continuation) {
      super(continuation);
      this.shareIntents = shareIntents;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.shareIntents.shareText(null, null, null, this);
   }
}
