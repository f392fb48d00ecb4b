/*
 * A click handler whose kind picks which screen to open through CompatHelper.startActivitySafely.
 * Kind 0 opens the system app-details settings for AppInfo.packageName. Kind 1 starts
 * AppInfo.createIntent(). Any other kind opens the Play Store details page for the activity's own
 * package.
 */
package app.rec;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.compat.CompatHelper;

public final class PermissionClickListener implements View.OnClickListener {
    public final int kind;
    public final c.k_2 activity;

    public PermissionClickListener(c.k_2 activity, int i3) {
        this.kind = i3;
        this.activity = activity;
    }

    public final void onClick(View view) {
        c.k_2 activity = this.activity;
        switch (this.kind) {
            case 0:
                X3.g_2.e(activity, "$this_with");
                String str = AppInfo.packageName;
                X3.g_2.e(str, "packageName");
                // Uri.fromParts builds a package:<name> URI with no fragment, which the
                // app-details settings action expects as its data.
                CompatHelper.startActivitySafely(activity, new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", str, (String) null)));
                return;
            case 1:
                X3.g_2.e(activity, "$this_with");
                String str2 = AppInfo.packageName;
                CompatHelper.startActivitySafely(activity, AppInfo.createIntent());
                return;
            default:
                X3.g_2.e(activity, "$this_setupDefaultUpdate");
                // Unlike kinds 0 and 1, this kind takes the package name from the activity itself,
                // not from AppInfo.
                String packageName = activity.getPackageName();
                X3.g_2.d(packageName, "getPackageName(...)");
                String concat = "https://play.google.com/store/apps/details?id=".concat(packageName);
                X3.g_2.e(concat, "url");
                CompatHelper.startActivitySafely(activity, new Intent("android.intent.action.VIEW", Uri.parse(concat)));
                return;
        }
    }
}
