/*
 * Holder of one mutable value whose kind, fixed by the constructor, decides how toString renders
 * it.
 */
package valnodex;

import java.io.Serializable;
import java.util.regex.Pattern;

/**
 * Mutable reference holder; the second constructor wraps a Pattern.
 */
public final class PatternHolder implements Serializable {
   
   /**
    * Set to 0 by the no-argument constructor and to 1 by the Pattern constructor.
    */
   public final int kind;
   
   public Object value;

   public PatternHolder() {
      this.kind = 0;
   }

   public PatternHolder(Pattern value) {
      this.kind = 1;
      this.value = value;
   }
   
   @Override
   public String toString() {
      String text;
      switch (kind) {
      case 0:
         // String.valueOf prints "null" for a holder whose value was never set.
         text = String.valueOf(value);
         break;
      default:
         // Kind 1 casts the value back to Pattern, so storing another type in it fails at
         // toString.
         text = ((Pattern) value).toString();
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
      }
      return text;
   }
}
