/*
 * Abstract property-reference level that only forwards its constructor arguments to
 * PropertyReference.
 */
package valnodex;

public abstract class PropertyReference0 extends PropertyReference {

   public PropertyReference0(Object owner, Class ownerClass, String name, String signature, int flags) {
      super(owner, ownerClass, name, signature, flags);
   }
}
