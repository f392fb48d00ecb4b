/*
 * Unbound, zero-argument property reference whose reflection object is itself. For that reason
 * invoke always ends in an exception instead of reading a value.
 */
package valnodex;

import app.errors.ReflectionNotFoundException;
import app.functional.Action0;
import app.reflect.KCallable;
import app.reflect.KProperty;

public final class MutablePropertyReference0 extends PropertyReference0
   implements KProperty, Action0 {
   
   public MutablePropertyReference0(Class ownerClass, String name, String signature, int flags) {
      super(NoReceiver.INSTANCE, ownerClass, name, signature, flags);
   }

   @Override
   public KCallable computeReflected() {
      return this;
   }

   @Override
   public Object invoke() {
      // checkReflectionAvailable throws before the next line is reached.
      checkReflectionAvailable();
      throw null;
   }

   public void checkReflectionAvailable() {
      if (reflectionDisabled)
         throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties");
      final KCallable reflected = getReflected();
      // getReflected caches computeReflected's result, which is this, so this check throws
      // ReflectionNotFoundException on every call.
      if (reflected == this)
         throw new ReflectionNotFoundException("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");
      ((MutablePropertyReference0)(KProperty)reflected).checkReflectionAvailable();
   }
}
