package speech;

import com.google.android.gms.internal.measurement.B0_2;
import focus.FocusHelper;
import valnodex.KotlinChecks;

public final class TtsCancelEvent extends FocusHelper {
    public final boolean interrupted;

    public final String utterId;

    /**
     * A null utterId is rejected here, so hashCode and equals need no null checks.
     */
    public TtsCancelEvent(String str, boolean interrupted) {
        KotlinChecks.checkNotNull(str, "utterId");
        this.utterId = str;
        this.interrupted = interrupted;
    }

    @Override
    public String toString() {
        return B0_2.n(new StringBuilder("Cancel(utterId=").append(this.utterId).append(", interrupted="), this.interrupted, ')');
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Events that
        // differ only in interrupted therefore hash differently.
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
        // Equal only when both utterId and interrupted match, consistent with hashCode.
        return KotlinChecks.areEqual(str, str2) && this.interrupted == other.interrupted;
    }
}
