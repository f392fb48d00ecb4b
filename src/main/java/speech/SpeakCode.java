/*
 * Speech command that carries one integer code, with value equality and hashing on that code.
 */
package speech;

public final class SpeakCode extends SpeechCommand {
   
   public final int code;

   public SpeakCode(int code) {
      super();
      this.code = code;
   }
   
   @Override
   public boolean equals(Object other) {
      boolean equal;
      if (this == other) {
         equal = true;
      } else if (!(other instanceof SpeakCode)) {
         equal = false;
      } else { equal = (this.code == ((SpeakCode)other).code); }
      return equal;
   }
   
   @Override
   public int hashCode() {
      // The code itself is the hash, so equal codes always hash equal. For example, code 3 hashes
      // to 3.
      return this.code;
   }
   
   @Override
   public String toString() { return "Speak(code=" + this.code + ")"; }
}
