package valnodex;

public abstract class Reflection {
   
   public static final ReflectionFactory reflectionFactory;

   // Use the full reflection factory when it is on the classpath, else the fallback one.
   static {
      ReflectionFactory factoryInitializer = null;
      try {
         // Loaded by name so the full factory stays optional. Any of the caught failures leaves
         // the fallback factory.
         factoryInitializer = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
      } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ex) {
         // Platform specific reflection factory is not available.
      }
      reflectionFactory = factoryInitializer == null ? new ReflectionFactory() : factoryInitializer;
   }
   
   /**
    * Always constructs a new KClass, so two calls never return the same instance.
    */
   public static KClass createKotlinClass(Class jClass) {
      return new KClass(jClass);
   }
}
