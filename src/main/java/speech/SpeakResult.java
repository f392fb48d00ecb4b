package speech;

import app.text.StringUtil;
import com.google.android.gms.internal.measurement.B0_2;
import valnodex.KotlinChecks;

public final class SpeakResult {
   
   /** Text to speak. */
   public final CharSequence text;

   /** Utterance identifier. */
   public final String id;

   /** Whether the utterance was enqueued. */
   public final boolean enqueued;

   public SpeakResult(String text, String id, boolean enqueued) {
      // Both are checked here, so hashCode can dereference text and id without guarding them.
      KotlinChecks.checkNotNullParameter(text, "text");
      KotlinChecks.checkNotNullParameter(id, "id");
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
      } else if (!KotlinChecks.areEqual(this.text, ((SpeakResult)other).text)) {
         equal = false;
      } else if (!KotlinChecks.areEqual(this.id, ((SpeakResult)other).id)) {
         equal = false;
      } else { equal = (this.enqueued == ((SpeakResult)other).enqueued); }
      return equal;
   }

   @Override
   public int hashCode() {
      // All three fields feed the hash, matching the three fields compared in equals. The values
      // 1231 and 1237 are the Boolean.hashCode values.
      return StringUtil.hashCombine(this.text.hashCode() * 31, 31, this.id) + (this.enqueued ? 1231 : 1237);
   }

   @Override
   public String toString() { return B0_2.n(new StringBuilder("SpeakResult(text=").append((Object) this.text).append(", id=").append(this.id).append(", enqueued="), this.enqueued, ')'); }
}
