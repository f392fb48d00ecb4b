/*
 * Value holder for app-open ad settings. Its only field, autoLoadOnStartInMs, is fixed at 10,000,
 * so every instance compares equal and shares one hash code.
 */
package ads2;

import kotlin.jvm.internal.Intrinsics;

public final class AdOpenParams {

    public final Integer autoLoadOnStartInMs = 10_000;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AdOpenParams)) return false;
        var params = (AdOpenParams) other;
        if (!Intrinsics.areEqual(this.autoLoadOnStartInMs, params.autoLoadOnStartInMs)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The null branch follows the nullable Integer type, although the final initializer always
        // sets the field.
        return (this.autoLoadOnStartInMs == null) ? 0 : this.autoLoadOnStartInMs.hashCode();
    }

    @Override
    public final String toString() {
        return "AppOpenParams(autoLoadOnStartInMs=" + this.autoLoadOnStartInMs + ")";
    }
}
