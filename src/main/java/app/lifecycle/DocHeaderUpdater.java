/*
 * Suspend block that copies each emitted DocHeader into the editor toolbar: the title comes from
 * the preview text, the subtitle from position and total, and the delete menu item's enabled flag
 * from canDelete. create makes a fresh instance that shares the session and holds the emitted
 * header in value. invoke then runs invokeSuspend on that fresh copy, so each emission is handled
 * by its own instance.
 */
package app.lifecycle;

import ru.dravalia.writebyvoice.R;
import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import java.util.Arrays;
import ui.bindings.MainLayoutBinding;

public final class DocHeaderUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object value;
   public final AdSession session;

   public DocHeaderUpdater(AdSession session, Continuation completion) {
      super(2, completion);
      this.session = session;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // The emitted header is held by the new instance that create returns, not by this one, and
      // Unit is passed as the resumption result.
      return ((DocHeaderUpdater)this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      DocHeaderUpdater updater = new DocHeaderUpdater(this.session, completion);
      updater.value = value;
      return updater;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resumption result is rethrown before any view is touched.
      ResultKt.throwOnFailure(result);
      DocHeader docHeader = (DocHeader)this.value;
      AdSession session = this.session;
      MainLayoutBinding binding = session.binding;
      Toolbar toolbar = binding.toolbar;
      Context context = binding.getRoot().getContext();
      // The title is built from the preview text with the root view's context, which also resolves
      // the subtitle string below.
      toolbar.setTitle(DocTitles.formatTitle(docHeader.preview, context));
      Object[] subtitleArgs = {docHeader.pos, docHeader.total};
      // The two arguments reach compose_subtitle in the order position, then total, so its
      // placeholders must take them in that order.
      String subtitle = context.getString(R.string.compose_subtitle, Arrays.copyOf(subtitleArgs, 2));
      binding.toolbar.setSubtitle(subtitle);
      // While the session has no menu item the delete state is skipped, and only a later emission
      // applies it.
      if (session.menuItem != null) session.menuItem.setEnabled(docHeader.canDelete);
      return Unit.INSTANCE;
   }
}
