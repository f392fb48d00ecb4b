/*
 * Value type for one house ad: package name, icon and title resource ids, and a nullable
 * description resource id, with field-by-field equals, hashCode and toString.
 */
package app.ads;

public final class AdInfo {
    public final Integer descRes;
    public final int iconRes;
    public final String appPackage;
    public final int titleRes;

    /**
     * Parameters map in order: itemResId to iconRes, comeId to titleRes, homeId to descRes, which
     * may be null.
     */
    public AdInfo(String appPackage, int itemResId, int comeId, Integer homeId) {
        super();
        this.appPackage = appPackage;
        this.iconRes = itemResId;
        this.titleRes = comeId;
        this.descRes = homeId;
    }

    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof AdInfo)) {
            return false;
        }
        AdInfo other = (AdInfo)that;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.appPackage, other.appPackage)) {
            return false;
        } else if (this.iconRes != other.iconRes) {
            return false;
        } else if (this.titleRes != other.titleRes) {
            return false;
        } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(descRes, other.descRes);
        }
    }

    public int hashCode() {
        // With package hash h, iconRes 1 and titleRes 2, this gives ((h*31+1)*31+2)*31. A null
        // descRes then adds 0.
        int result = ((appPackage.hashCode() * 31 + iconRes) * 31 + titleRes) * 31;
        Integer desc = descRes;
        return result + (desc != null ? desc.hashCode() : 0);
    }

    public String toString() {
        return "Ad(appPackage=" + appPackage + ", iconRes=" + iconRes + ", titleRes=" + titleRes + ", descRes=" + descRes + ")";
    }
}
