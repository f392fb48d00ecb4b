/*
 * Unbound property reference invoked with one receiver argument. Flags are fixed at 0, so adapted
 * is false.
 */
package valnodex;

import app.errors.ReflectionNotFoundException;
import kotlin.jvm.functions.Function1;
import app.reflect.KCallable;
import app.reflect.KProperty;

/**
 * A property reference that is invoked with one argument.
 */
public final class PropertyReference1 extends PropertyReference0
   implements KProperty, Function1 {
   
   public PropertyReference1(Class ownerClass, String name, String signature) {
      // NoReceiver.INSTANCE marks the reference as not bound to any receiver.
      super(NoReceiver.INSTANCE, ownerClass, name, signature, 0);
   }

   @Override
   public KCallable computeReflected() {
      // Returning this makes getReflected yield this reference. checkReflectionAvailable then
      // throws ReflectionNotFoundException on every invoke.
      return this;
   }
   
   public void checkReflectionAvailable() {
      if (reflectionDisabled)
         throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties");
      final KCallable reflected = getReflected();
      if (reflected == this)
         throw new ReflectionNotFoundException("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");
      ((PropertyReference1)(KProperty)reflected).checkReflectionAvailable();
   }

   @Override
   public Object invoke(Object receiver) {
      checkReflectionAvailable();
      throw null;
   }
}
