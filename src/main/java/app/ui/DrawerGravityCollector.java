/*
 * Flow collector that wraps each emitted FlowCollectorScope in a DrawerCollector bound to a fixed
 * drawer layout and gravity, then forwards it downstream.
 */
package app.ui;

import androidx.drawerlayout.widget.DrawerLayout;

import app.coroutines.Continuation;
import core.KotlinUnit;
import intrinsics.CoroutineSingletons;
import flow.FlowCollector;
import flow.FlowCollectorScope;
import flow.SharedFlowImpl;

public final class DrawerGravityCollector implements FlowCollector {
   public final FlowCollector downstream;
   public final DrawerLayout drawerLayout;
   public final int gravity;

   public DrawerGravityCollector(SharedFlowImpl downstream, DrawerLayout drawerLayout, int gravity) {
      super();
      this.downstream = downstream;
      this.drawerLayout = drawerLayout;
      this.gravity = gravity;
   }

   @Override
   public final Object emit(FlowCollectorScope value, Continuation continuation) {
      DrawerCollector scoped = new DrawerCollector(value, this.drawerLayout, this.gravity);
      Object result = this.downstream.emit(scoped, continuation);
      // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends as well; any other
      // downstream result is replaced by Unit.
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return KotlinUnit.INSTANCE;
   }
}
