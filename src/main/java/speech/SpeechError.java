/*
 * Utterance event for a failed utterance that pairs its id with an integer error code. Equality
 * and hashing cover both fields.
 */
package speech;

import kotlin.jvm.internal.Intrinsics;

public final class SpeechError extends UtteranceEvent {
   
   public final String utteranceId;
   public final int code;
   
   public SpeechError(String utterId, int code) {
      this.utteranceId = utterId;
      this.code = code;
   }
   
   @Override
   public boolean equals(Object other) {
      boolean equal;
      if (this == other) {
         equal = true;
      } else if (!(other instanceof SpeechError)) {
         equal = false;
      } else if (!Intrinsics.areEqual(this.utteranceId, ((SpeechError)other).utteranceId)) {
         equal = false;
      } else { equal = (this.code == ((SpeechError)other).code); }
      return equal;
   }
   
   @Override
   public int hashCode() {
      // For example, id hash 5 with code 2 gives 5*31+2 = 157.
      return this.utteranceId.hashCode() * 31 + this.code;
   }
   
   @Override
   public String toString() { return "Error(utterId=" + this.utteranceId + ", code=" + this.code + ")"; }
}
