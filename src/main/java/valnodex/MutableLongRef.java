package valnodex;

import java.io.Serializable;

/**
 * Reference wrapper for value of long primitive type to mutate.
 */
public final class MutableLongRef implements Serializable {
   
   /**
    * Public and non-final, so every holder of this object reads and writes the same value in
    * place.
    */
   public long value;
   
   @Override
   public String toString() {
      return String.valueOf(value);
   }
}
