/*
 * Immutable utterance event recording that speech for one utterance id was cancelled, and whether
 * it was interrupted. Equality is based on both values.
 */
package speech;

import kotlin.jvm.internal.Intrinsics;

public final class TtsCancelEvent extends UtteranceEvent {
    public final boolean interrupted;

    public final String utterId;

    public TtsCancelEvent(String str, boolean interrupted) {
        Intrinsics.checkNotNullParameter(str, "utterId");
        this.utterId = str;
        this.interrupted = interrupted;
    }

    @Override
    public String toString() {
        return "Cancel(utterId=" + this.utterId + ", interrupted=" + this.interrupted + ')';
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 match Boolean.hashCode. For utterId "a" (hash 97) and interrupted true,
        // this gives 97*31+1231 = 4238.
        return (this.utterId.hashCode() * 31) + (this.interrupted ? 1231 : 1237);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TtsCancelEvent)) {
            return false;
        }
        TtsCancelEvent other = (TtsCancelEvent) obj;
        String str = this.utterId;
        String str2 = other.utterId;
        return Intrinsics.areEqual(str, str2) && this.interrupted == other.interrupted;
    }
}
