/*
 * Immutable record of an utterance's text, its id and whether it was enqueued, with value equality
 * over all three.
 */
package speech;

import kotlin.jvm.internal.Intrinsics;

public final class SpeakResult {
   
   /** Text to speak. */
   public final CharSequence text;

   /** Utterance identifier. */
   public final String id;

   /** Whether the utterance was enqueued. */
   public final boolean enqueued;

   public SpeakResult(String text, String id, boolean enqueued) {
      // Both strings are checked up front, so a null fails here with an exception that names the
      // parameter, and hashCode can use them without checks.
      Intrinsics.checkNotNullParameter(text, "text");
      Intrinsics.checkNotNullParameter(id, "id");
      this.text = text;
      this.id = id;
      this.enqueued = enqueued;
   }

      @Override
   public boolean equals(Object other) {
      boolean equal;
      if (this == other) {
         equal = true;
      } else if (!(other instanceof SpeakResult)) {
         equal = false;
      } else if (!Intrinsics.areEqual(this.text, ((SpeakResult)other).text)) {
         equal = false;
      } else if (!Intrinsics.areEqual(this.id, ((SpeakResult)other).id)) {
         equal = false;
      } else { equal = (this.enqueued == ((SpeakResult)other).enqueued); }
      return equal;
   }

   @Override
   public int hashCode() {
      // For example, text hash 1 and id hash 2 with enqueued true give (1*31+2)*31+1231 = 2254.
      return ((this.text.hashCode() * 31) + this.id.hashCode()) * 31 + (this.enqueued ? 1231 : 1237);
   }

   @Override
   public String toString() { return "SpeakResult(text=" + this.text + ", id=" + this.id + ", enqueued=" + this.enqueued + ')'; }
}
