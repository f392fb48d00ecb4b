/*
 * Supplier of a fresh Object array with one slot per source flow.
 */
package app.lifecycle;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Lambda;

public final class ObjectArrayFactory extends Lambda<Object> implements Function0<Object> {

   public final int kind;
   public final Flow[] sources;

   public ObjectArrayFactory(Flow[] sources, int kind) {
      super(0);
      this.kind = kind;
      this.sources = sources;
   }

   @Override
   public final Object invoke() {
      // Every kind returns the same thing, a new array of sources.length slots. Three flows give
      // three null slots, and an empty sources array gives an empty array.
      switch (this.kind) {
         case 0:
            return new Object[this.sources.length];
         case 1:
            return new Object[this.sources.length];
         case 2:
            return new Object[this.sources.length];
         default:
            return new Object[this.sources.length];
      }
   }
}
