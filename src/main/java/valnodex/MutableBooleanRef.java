package valnodex;

import java.io.Serializable;

/**
 * Reference wrapper for value of boolean primitive type to mutate.
 */
public final class MutableBooleanRef implements Serializable {
   
   /**
    * Public and non-final, so every holder of this object reads and writes the same value in
    * place.
    */
   public boolean value;
   
   @Override
   public String toString() {
      return String.valueOf(value);
   }
}
