package app.lifecycle;

import app.coroutines.Continuation;
import corelib.KotlinUnit;
import flows.FlowCollector;
import flows.FlowCollectorScope;
import suspension.CoroutineSingletons;

/**
 * Collects upstream through a ProjectionFlow of the same kind. Kinds 0 and 1 pass through, and any
 * other kind becomes 2.
 */
public final class MappingFlow implements FlowCollector {

   public final int kind;
   public final FlowCollector upstream;
   public final ReaderViewModel viewModel;

   public MappingFlow(FlowCollector upstream, ReaderViewModel viewModel, int kind) {
      this.kind = kind;
      this.upstream = upstream;
      this.viewModel = viewModel;
   }

   @Override
   public final Object collect(FlowCollectorScope collector, Continuation completion) {
      switch (this.kind) {
         case 0: {
            Object outcome = this.upstream.collect(new ProjectionFlow(collector, this.viewModel, 0), completion);
            // The suspended marker is returned unchanged so the caller suspends too. Every other
            // outcome completes as Unit.
            return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : KotlinUnit.INSTANCE;
         }
         case 1: {
            Object outcome = this.upstream.collect(new ProjectionFlow(collector, this.viewModel, 1), completion);
            return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : KotlinUnit.INSTANCE;
         }
         default: {
            Object outcome = this.upstream.collect(new ProjectionFlow(collector, this.viewModel, 2), completion);
            return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : KotlinUnit.INSTANCE;
         }
      }
   }
}
