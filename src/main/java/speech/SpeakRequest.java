/*
 * Immutable pair of a text and a flush flag, with equality and hashing over both fields.
 */
package speech;

import kotlin.jvm.internal.Intrinsics;

/**
 * A text to speak and whether to flush the utterance queue.
 */
public final class SpeakRequest {
   
   public final CharSequence text;
   public final boolean flush;
   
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
      } else if (!Intrinsics.areEqual(this.text, ((SpeakRequest)other).text)) {
         equal = false;
      } else { equal = (this.flush == ((SpeakRequest)other).flush); }
      return equal;
   }
   
   @Override
   public int hashCode() {
      // Uses the Boolean hash constants 1231 for true and 1237 for false. For example, text hash
      // 10 with flush true gives 10*31+1231 = 1541.
      return this.text.hashCode() * 31 + (this.flush ? 1231 : 1237);
   }
   
   @Override
   public String toString() { return "SpeakRequest(text=" + this.text + ", flush=" + this.flush + ')'; }
}
