/*
 * Helpers that build DelegatingMutableState objects around a MutableStateFlow, toggle a Boolean
 * state flow and expose a state as a CombinedFlow.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import app.lifecycle.CombinedFlow;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference0Impl;

public abstract class FlowDelegates {
   /**
    * The single property reference passed as the KProperty argument when reading a delegate.
    */
   public static final KProperty[] PROPERTIES;

   static {
      MutablePropertyReference0Impl reference = new MutablePropertyReference0Impl(FlowDelegates.class, "delegateValue", "<v#0>", 1);
      PROPERTIES = new KProperty[]{reference};
   }

   public static final DelegatingMutableState lazyValue(ReadWriteProperty delegate) {
      // The delegate's value is read only once, to seed the flow; the flow and the delegate are
      // then stored together with mode 0.
      MutableStateFlow flow = StateFlowKt.MutableStateFlow(delegate.getValue(null, PROPERTIES[0]));
      return new DelegatingMutableState(flow, delegate, 0);
   }

   public static final DelegatingMutableState flowOf(MutableStateFlow dispatcher, Function1 mapper) {
      // Mode 1 pairs an existing flow with a ValueMatcher built around mapper.
      ValueMatcher matcher = new ValueMatcher(0, mapper);
      return new DelegatingMutableState(dispatcher, matcher, 1);
   }

   /**
    * The flow must hold a non-null Boolean, or the cast or unboxing throws. compareAndSet fails
    * when another writer changed the value between the read and the swap, and the loop then reads
    * again, so true ends as false even under contention.
    */
   public static final void awaitValue(MutableStateFlow dispatcher) {
      Intrinsics.checkNotNullParameter(dispatcher, "<this>");
      // Flips the stored flag, retrying until the swap succeeds.
      Object value;
      while (!dispatcher.compareAndSet(value = dispatcher.getValue(), !(Boolean) value)) {}
   }

   public static CombinedFlow toFlow(DelegatingMutableState state) {
      Intrinsics.checkNotNullParameter(state, "<this>");
      ChunkedProducer producer = new ChunkedProducer(2, 1, state, false);
      return new CombinedFlow(2, producer);
   }
}
