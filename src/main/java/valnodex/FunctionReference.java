/*
 * Reference to a function that serves as its own reflection object, because computeReflected
 * returns this. The shorter constructor builds an unbound reference with NoReceiver.INSTANCE as
 * owner. Equality compares name, signature, flags, arity, bound owner and Kotlin owner container.
 * hashCode combines the container hash with name and signature, and toString falls back to plain
 * text.
 */
package valnodex;

import app.core.Function;
import app.reflect.KCallable;
import app.text.StringUtil;

public abstract class FunctionReference extends CallableReference
   implements FunctionBase, KCallable, Function {

   public final int arity;
   public final int flags;
   
   public FunctionReference(int arity, Class ownerClass, String name, String signature, int flags) {
      this(arity, NoReceiver.INSTANCE, ownerClass, name, signature, flags);
   }

   public FunctionReference(int arity, Object owner, Class ownerClass, String name, String signature, int flags) {
      // Bit 0 of flags sets adapted, so flags 3 gives true and flags 2 gives false. The full flags
      // value is still kept and compared in equals.
      super(owner, ownerClass, name, signature, (flags & 1) == 1);
      this.arity = arity;
      this.flags = flags;
   }
   
   @Override
   public final KCallable computeReflected() {
      return this;
   }

   @Override
   public final int getArity() {
      return arity;
   }
   
   @Override
   public final boolean equals(Object other) {
      boolean equal;
      // Cheap field checks run before getOwnerKotlin, which may build a new container object on
      // every call.
      if (other == (Object)this) {
         equal = true;
      } else if (other instanceof FunctionReference) {
         if (!this.name.equals(((FunctionReference)other).name)) {
            equal = false;
         } else if (!this.signature.equals(((FunctionReference)other).signature)) {
            equal = false;
         } else if (this.flags != ((FunctionReference)other).flags) {
            equal = false;
         } else if (this.arity != ((FunctionReference)other).arity) {
            equal = false;
         } else if (!KotlinChecks.areEqual(this.owner, ((FunctionReference)other).owner)) {
            equal = false;
         } else {
            // areEqual lets two references with no owner class, both giving null, still match.
            equal = KotlinChecks.areEqual(this.getOwnerKotlin(), ((FunctionReference)other).getOwnerKotlin()) ? true : false;
         }
      } else if (other instanceof KCallable) {
         // For other KCallable types the answer comes from the other object's equals, after
         // reflected is cached as this.
         KCallable reflected = this.reflected;
         if (reflected == null) {
            this.computeReflected();
            this.reflected = this;
            reflected = this;
         }

         equal = other.equals(reflected);
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      KDeclarationContainer ownerKotlin = this.getOwnerKotlin();
      int ownerHash;
      // A reference with no owner class contributes 0 for the owner part.
      if (ownerKotlin == null) {
         ownerHash = 0;
      } else {
         ownerHash = ownerKotlin.hashCode();
      }

      return StringUtil.hashCombine(ownerHash * 31, 31, this.name) + this.signature.hashCode();
   }

   @Override
   public final String toString() {
      KCallable reflected = this.reflected;
      if (reflected == null) {
         this.computeReflected();
         // computeReflected returns this, so reflected equals this and the name-based branches
         // below choose the text.
         this.reflected = this;
         reflected = this;
      }

      String text;
      if (reflected != this) {
         text = reflected.toString();
      } else if ("<init>".equals(this.name)) {
         text = "constructor (Kotlin reflection is not available)";
      } else {
         text = StringUtil.concat("function ", this.name, " (Kotlin reflection is not available)");
      }

      return text;
   }
   
}
