/*
 * Immutable utterance event marking that speech for one utterance id finished. Equality and hash
 * code depend on that id alone, so two Done events for the same id are equal.
 */
package speech;

import kotlin.jvm.internal.Intrinsics;

public final class TtsDoneEvent extends UtteranceEvent {

    public final String utterId;

    public TtsDoneEvent(String str) {
        Intrinsics.checkNotNullParameter(str, "utterId");
        this.utterId = str;
    }

    @Override
    public String toString() {
        return "Done(utterId=" + this.utterId + ')';
    }

    @Override
    public int hashCode() {
        return this.utterId.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof TtsDoneEvent) && Intrinsics.areEqual(this.utterId, ((TtsDoneEvent) obj).utterId);
    }
}
