package app.ui;

import app.functional.UnaryFunction;
import app.lifecycle.CombinedFlow;
import delegates.ValueDelegate;
import properties.KProperty;
import flow.CoroutineRunner;
import flow.Dispatcher;
import flow.SharedFlow;
import valnodex.KotlinChecks;
import valnodex.MutablePropertyReference0;

public abstract class FlowDelegates {
   public static final KProperty[] PROPERTIES;

   static {
      // Property metadata for the delegate. lazyValue passes it to getValue with a null receiver.
      MutablePropertyReference0 reference = new MutablePropertyReference0(FlowDelegates.class, "delegateValue", "<v#0>", 1);
      PROPERTIES = new KProperty[]{reference};
   }

   public static final DelegatingMutableState lazyValue(ValueDelegate delegate) {
      SharedFlow flow = CoroutineRunner.toSharedFlow(delegate.getValue(null, PROPERTIES[0]));
      return new DelegatingMutableState(flow, delegate, 0);
   }

   public static final DelegatingMutableState flowOf(Dispatcher dispatcher, UnaryFunction mapper) {
      ValueMatcher matcher = new ValueMatcher(0, mapper);
      // The last constructor argument selects the kind: 0 for delegate-backed state, 1 for
      // dispatcher-backed state.
      return new DelegatingMutableState(dispatcher, matcher, 1);
   }

   public static final void awaitValue(Dispatcher dispatcher) {
      // The dispatcher must hold a Boolean, or the cast in the loop throws.
      KotlinChecks.checkNotNullParameter(dispatcher, "<this>");
      // Flips the stored flag, retrying until the swap succeeds.
      Object value;
      while (!dispatcher.compareAndSet(value = dispatcher.getValue(), !(Boolean) value)) {}
   }

   public static CombinedFlow toFlow(DelegatingMutableState state) {
      KotlinChecks.checkNotNullParameter(state, "<this>");
      ChunkedProducer producer = new ChunkedProducer(2, 1, state, false, null);
      return new CombinedFlow(2, producer);
   }
}
