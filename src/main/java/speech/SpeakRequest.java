package speech;

import com.google.android.gms.internal.measurement.B0_2;
import valnodex.KotlinChecks;

/**
 * A text to speak and whether to flush the utterance queue.
 */
public final class SpeakRequest {
   
   public final CharSequence text;
   public final boolean flush;
   
   /**
    * Takes a String but stores it as a CharSequence, so equality follows that String's equals.
    */
   public SpeakRequest(String text, boolean flush) {
      this.text = text;
      this.flush = flush;
   }
   
   @Override
   public boolean equals(Object other) {
      boolean equal;
      if (this == other) {
         equal = true;
      } else if (!(other instanceof SpeakRequest)) {
         equal = false;
      } else if (!KotlinChecks.areEqual(this.text, ((SpeakRequest)other).text)) {
         equal = false;
      } else { equal = (this.flush == ((SpeakRequest)other).flush); }
      return equal;
   }
   
   @Override
   public int hashCode() {
      // Requires non-null text. The values 1231 and 1237 are what Boolean.hashCode returns for
      // true and false.
      return this.text.hashCode() * 31 + (this.flush ? 1231 : 1237);
   }
   
   @Override
   public String toString() { return B0_2.n(new StringBuilder("SpeakRequest(text=").append((Object) this.text).append(", flush="), this.flush, ')'); }
}
