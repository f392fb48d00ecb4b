/*
 * Static helpers for newer Android APIs. They build empty flag objects for package and resolve
 * queries, look up the speech engine package, and register a back callback at overlay priority.
 */
package app.backanim;

import android.content.pm.PackageManager;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCompat {

    public static PackageManager.PackageInfoFlags emptyPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0);
    }

    public static PackageManager.ResolveInfoFlags emptyResolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(0);
    }

    public static void checkTtsPackage(
            PackageManager pm,
            PackageManager.PackageInfoFlags flags
    ) throws PackageManager.NameNotFoundException {
        // Only the exception matters here: NameNotFoundException is thrown when the package is not
        // installed, and the returned info is discarded.
        pm.getPackageInfo(
                "com.google.android.tts",
                flags
        );
    }

    public static void registerBackCallback(
            OnBackInvokedDispatcher dispatcher,
            android.window.OnBackInvokedCallback callback
    ) {
        dispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY,
                callback
        );
    }
}
