/*
 * Base for property references that caches a reflection object and builds equality, hashing and
 * text on it. getReflected computes the reflected callable once through the subclass's
 * computeReflected and stores it in reflected. The KProperty branch of equals and toString both go
 * through that cached value.
 */
package valnodex;

import app.reflect.KCallable;
import app.reflect.KProperty;
import app.text.StringUtil;

/**
 * Base class for references to properties.
 */
public abstract class PropertyReference extends CallableReference implements KProperty {
   
   public final boolean reflectionDisabled;
   
   public PropertyReference(Object owner, Class ownerClass, String name, String signature, int flags) {
      super(owner, ownerClass, name, signature, (flags & 1) == 1);
      // Always false here, so getReflected takes the caching branch.
      this.reflectionDisabled = false;
   }
   
   public final KCallable getReflected() {
      KCallable result;
      if (reflectionDisabled) {
         result = this;
      } else {
         result = this.reflected;
         // The first call computes and caches. Later calls return the stored value, even when that
         // value is this.
         if (result == null) {
            KCallable computed = this.computeReflected();
            result = computed;
            this.reflected = computed;
         }
      }
      return result;
   }
   
   @Override
   public final boolean equals(Object other) {
      boolean equal;
      if (other == (Object)this) {
         equal = true;
      } else if (other instanceof PropertyReference) {
         // Compares the Kotlin owner, then name, signature and bound owner. An owner class is
         // required, because getOwnerKotlin returns null without one.
         if (!this.getOwnerKotlin().equals(((PropertyReference)other).getOwnerKotlin())) {
            equal = false;
         } else if (!this.name.equals(((PropertyReference)other).name)) {
            equal = false;
         } else if (!this.signature.equals(((PropertyReference)other).signature)) {
            equal = false;
         } else {
            equal = KotlinChecks.areEqual(this.owner, ((PropertyReference)other).owner);
         }
      } else {
         // A KProperty of another class decides by comparing itself with this reference's
         // reflected value. Any other object, null included, is unequal.
         equal = other instanceof KProperty && other.equals(this.getReflected());
      }
      return equal;
   }
   
   @Override
   public final int hashCode() {
      // The owner container hash times 31 and the name go to hashCombine, and the signature hash
      // is added to the result.
      return StringUtil.hashCombine(this.getOwnerKotlin().hashCode() * 31, 31, this.name) + this.signature.hashCode();
   }
   
   @Override
   public final String toString() {
      KCallable reflected = this.getReflected();
      String text;
      // When the reflected value is this, the text is built from the name with a "property "
      // prefix.
      if (reflected != this) {
         text = reflected.toString();
      } else {
         text = StringUtil.appendProperty(new StringBuilder("property "), this.name, " (Kotlin reflection is not available)");
      }
      return text;
   }
   
}
