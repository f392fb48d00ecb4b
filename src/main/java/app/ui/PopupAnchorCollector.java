/*
 * Suspend block that attaches a popup menu to a lifecycle and shows it. It passes the observer to
 * the owner, stores a PopupLifecycleBinding on the popup, shows the menu if it is hidden and, when
 * a collector is given, launches collection tied to the lifecycle. Finally it records the job and
 * sets the shared state flag, which PopupLifecycleObserver reads to choose between dismissing the
 * popup and calling onDismiss.
 */
package app.ui;

import androidx.lifecycle.z_2;

import app.coroutines.Continuation;
import app.coroutines.CoroutineScopeHolder;
import app.functional.Action0;
import kotlin.jvm.functions.Function1;
import app.sync.ActionCoroutine;
import jobs.Job;
import core.KotlinUnit;
import flow.FlowCollector;
import menu.MenuPopupHelper;
import popup.PopupMenuHelper;
import app.continuation.SuspendLambda;
import valnodex.MutableBooleanRef;
import valnodex.PatternHolder;
import results.ResultKt;

public final class PopupAnchorCollector extends SuspendLambda implements Function1 {
   public final z_2 owner;
   public final PopupLifecycleObserver observer;
   public final PopupMenuHelper popup;
   public final PatternHolder popupRef;
   public final FlowCollector collector;
   public final MutableBooleanRef state;
   public final Action0 onDismiss;

   public PopupAnchorCollector(
      z_2 owner,
      PopupLifecycleObserver observer,
      PopupMenuHelper popup,
      PatternHolder popupRef,
      FlowCollector collector,
      MutableBooleanRef state,
      Action0 onDismiss,
      Continuation continuation
   ) {
      super(1, continuation);
      this.owner = owner;
      this.observer = observer;
      this.popup = popup;
      this.popupRef = popupRef;
      this.collector = collector;
      this.state = state;
      this.onDismiss = onDismiss;
   }

   @Override
   public final Object invoke(Object value) {
      Continuation continuation = (Continuation) value;
      MutableBooleanRef state = this.state;
      Action0 onDismiss = this.onDismiss;
      // Each call builds a fresh copy bound to the given continuation and runs it at once; the
      // body has no suspension point, so Unit is returned.
      PopupAnchorCollector lambda = new PopupAnchorCollector(
         this.owner, this.observer, this.popup, this.popupRef, this.collector, state, onDismiss, continuation
      );
      KotlinUnit unit = KotlinUnit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      z_2 lifecycle = this.owner;
      PopupLifecycleObserver observer = this.observer;
      // The observer goes to owner.a before anything is shown. The binding stored on the popup
      // keeps the owner, observer, job holder and onDismiss together.
      lifecycle.a(observer);
      Action0 onDismiss = this.onDismiss;
      PatternHolder popupRef = this.popupRef;
      PopupLifecycleBinding binding = new PopupLifecycleBinding(lifecycle, observer, popupRef, onDismiss);
      PopupMenuHelper popup = this.popup;
      popup.lifecycleBinding = binding;
      MenuPopupHelper helper = popup.menuHelper;
      if (!helper.isShowing()) {
         // Showing needs an anchor; without one, this throws before any job is launched or the
         // state is set.
         if (helper.anchor == null) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
         }
         helper.showPopup(0, 0, false, false);
      }

      Job job = null;
      FlowCollector collector = this.collector;
      // With no collector, no job is launched and popupRef is set to null.
      if (collector != null) {
         ActionCoroutine action = new ActionCoroutine(collector, popup, null, 2);
         CoroutineScopeHolder context = CoroutineScopeHolder.INSTANCE;
         job = ResultKt.launchOnLifecycle(lifecycle, androidx.lifecycle.p_2.STARTED, context, action);
      }

      popupRef.value = job;
      // Set last, so the observer dismisses the popup only after it has been shown and calls
      // onDismiss until then.
      this.state.value = true;
      return KotlinUnit.INSTANCE;
   }
}
