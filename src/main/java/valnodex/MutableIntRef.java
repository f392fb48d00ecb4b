package valnodex;

import java.io.Serializable;

/**
 * Reference wrapper for value of int primitive type to mutate.
 */
public final class MutableIntRef implements Serializable {
   
   /**
    * Public and non-final, so every holder of this object reads and writes the same value in
    * place.
    */
   public int value;
   
   @Override
   public String toString() {
      return String.valueOf(value);
   }
}
