/*
 * SettingsEntry that records a successful load together with its AdRequest. Two instances are
 * equal when their requests are equal, and hashCode and toString delegate to the request.
 */
package ads2;

import valnodex.KotlinChecks;
import adsapi.AdRequest;

public final class AdLoadSuccess extends SettingsEntry {

    public final AdRequest adRequest;

    public AdLoadSuccess(AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AdLoadSuccess)) return false;
        var result = (AdLoadSuccess) other;
        if (!KotlinChecks.areEqual(this.adRequest, result.adRequest)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.adRequest.hashCode();
    }

    @Override
    public final String toString() {
        // Renders as Success(adRequest=...), without the class name.
        return "Success(adRequest=" + this.adRequest + ")";
    }
}
