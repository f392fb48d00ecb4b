/*
 * Light KDeclarationContainer that wraps a Java Class. Its equality, hash and text all come from
 * that class.
 */
package valnodex;

public final class ClassReference implements KDeclarationContainer {
   
   public final Class jClass;
   
   /**
    * Creates a {@code ClassReference} for a Java Class.
    * @param jClass Some Java Class (e.g. {@code Tree.class}).
    */
   public ClassReference(Class jClass) {
      KotlinChecks.checkNotNullParameter(jClass, "jClass");
      this.jClass = jClass;
   }
   
   @Override
   public Class getJClass() {
      return this.jClass;
   }

   @Override
   public boolean equals(Object other) {
      boolean equal;
      // Equal only to another ClassReference that wraps an equal Class, so the wrapper type must
      // match as well.
      if (other instanceof ClassReference && KotlinChecks.areEqual(this.jClass, ((ClassReference)other).jClass)) {
         equal = true;
      } else {
         equal = false;
      }
      return equal;
   }

   @Override
   public int hashCode() {
      return this.jClass.hashCode();
   }

   @Override
   public String toString() {
      // For example, String.class renders as "class java.lang.String (Kotlin reflection is not
      // available)".
      return jClass.toString() + " (Kotlin reflection is not available)";
   }
}
