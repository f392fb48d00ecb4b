package app.lifecycle;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.coroutines.Continuation;
import app.functional.BinaryFunction;
import app.continuation.SuspendLambda;
import corelib.KotlinUnit;
import helpers.ResultKt;
import java.util.Arrays;
import ui.bindings.MainLayoutBinding;
import viewutil.ViewCompat;

/**
 * Writes an emitted DocHeader to the toolbar: a formatted title, a subtitle and the enabled state
 * of the menu item.
 */
public final class DocHeaderUpdater extends SuspendLambda implements BinaryFunction {
   public Object value;
   public final AdSession session;

   public DocHeaderUpdater(AdSession session, Continuation completion) {
      super(2, completion);
      this.session = session;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((DocHeaderUpdater)this.create((Continuation)completion, value)).invokeSuspend(KotlinUnit.INSTANCE);
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      DocHeaderUpdater updater = new DocHeaderUpdater(this.session, completion);
      updater.value = value;
      return updater;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      DocHeader docHeader = (DocHeader)this.value;
      AdSession session = this.session;
      MainLayoutBinding binding = (MainLayoutBinding)session.binding;
      Toolbar toolbar = binding.toolbar;
      Context context = ViewCompat.getContext(binding);
      // The title is formatted with the binding's context and is not set raw.
      toolbar.setTitle(ResultKt.formatTitle(docHeader.title, context));
      Object[] subtitleArgs = {docHeader.subtitleStart, docHeader.subtitleEnd};
      // The subtitle comes from a format resource filled with the subtitle start and end values,
      // in that order.
      String subtitle = ViewCompat.getContext(binding).getString(2131886383, Arrays.copyOf(subtitleArgs, 2));
      binding.toolbar.setSubtitle(subtitle);
      ((MenuItem)session.menuItem).setEnabled(docHeader.menuEnabled);
      return KotlinUnit.INSTANCE;
   }
}
