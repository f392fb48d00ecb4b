/*
 * Flow that collects its upstream through a ProjectionFlow wrapping the downstream collector, the
 * view model and a projection number. Kinds 0 and 1 select those projections, and any other kind
 * selects projection 2. The values reaching the collector come from ProjectionFlow, and collect
 * itself only signals completion or suspension.
 */
package app.lifecycle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappingFlow implements Flow {

   public final int kind;
   public final Flow upstream;
   public final ReaderViewModel viewModel;

   public MappingFlow(Flow upstream, ReaderViewModel viewModel, int kind) {
      this.kind = kind;
      this.upstream = upstream;
      this.viewModel = viewModel;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation completion) {
      // Kinds other than 0 and 1 all take the default branch, so kind 5, for example, behaves
      // exactly like kind 2.
      switch (this.kind) {
         case 0: {
            Object outcome = this.upstream.collect(new ProjectionFlow(collector, this.viewModel, 0), completion);
            // The suspended marker is passed up unchanged so the caller suspends, and any other
            // outcome becomes Unit to mark normal completion.
            return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
         }
         case 1: {
            Object outcome = this.upstream.collect(new ProjectionFlow(collector, this.viewModel, 1), completion);
            return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
         }
         default: {
            Object outcome = this.upstream.collect(new ProjectionFlow(collector, this.viewModel, 2), completion);
            return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
         }
      }
   }
}
