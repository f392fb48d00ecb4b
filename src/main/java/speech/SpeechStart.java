/*
 * Utterance event for the start of the utterance with the given id. Equality and hashing rest on
 * that id alone.
 */
package speech;

import kotlin.jvm.internal.Intrinsics;

public final class SpeechStart extends UtteranceEvent {
   
   public final String utteranceId;

   public SpeechStart(String utterId) {
      this.utteranceId = utterId;
   }
   
   @Override
   public boolean equals(Object other) {
      boolean equal;
      if (this == other) {
         equal = true;
      } else if (!(other instanceof SpeechStart)) {
         equal = false;
      } else if (!Intrinsics.areEqual(this.utteranceId, ((SpeechStart)other).utteranceId)) {
         equal = false;
      } else { equal = true; }
      return equal;
   }
   
   @Override
   public int hashCode() {
      // The hash is the id's own hash, so equal ids always hash equal.
      return this.utteranceId.hashCode();
   }
   
   @Override
   public String toString() { return "Start(utterId=" + this.utteranceId + ')'; }
}
