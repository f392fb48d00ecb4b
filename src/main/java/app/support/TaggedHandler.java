/*
 * One class serves several unrelated callback interfaces, and the int tag fixed at construction
 * picks the behavior each method runs. create builds objects for a component container, apply
 * reads a Cursor, extractVersion turns a Context into a short string, and notifyObserver forwards
 * a transition event to one observer method. Every method switches on the same tag, so an instance
 * gives a specific answer only for the methods whose cases include its tag; any other method falls
 * into its default branch.
 */
package app.support;

import transition.ObserverNotification;
import transition.TransitionEvent;
import transition.TransitionObserver;

import perms.PermsAction;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.Build;

import com.google.android.gms.internal.ads.Ad;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import store.TextItem;

import components.Factory;
import components.SettingsEntry;

import executors.DefaultExecutor;

public final class TaggedHandler implements Factory, ObserverNotification, PermsAction, result.ResultCallback, TextItem {
    public final int tag;

    public TaggedHandler(int tag) {
        this.tag = tag;
    }

    @Override
    public final Object create(Ad components) {
        // Tag 0 builds a VersionPublisher. Tags 16–18 return the scheduled executors held by
        // ExecutorsRegistrar, tag 19 returns DefaultExecutor.INSTANCE, and any other tag delegates
        // to FirebaseInstallationsRegistrar.a.
        switch (tag) {
            case 0:
                {
                    // Passes LibraryVersion.class to S. The resulting set goes to the publisher
                    // together with the shared holder.
                    Set all = components.S(LibraryVersion.class);
                    // shared holder, created once with double-checked locking
                    ValueHolder infoHolder = ValueHolder.instance;
                    // The volatile instance is read again inside the lock, so two threads racing
                    // here end up sharing one holder.
                    if (infoHolder == null) {
                        synchronized (ValueHolder.class) {
                            infoHolder = ValueHolder.instance;
                            if (infoHolder == null) {
                                infoHolder = new ValueHolder();
                                // The value must be a HashSet because ValueHolder.snapshot casts
                                // it to HashSet and locks on it.
                                infoHolder.value = new HashSet<>();
                                ValueHolder.instance = infoHolder;
                            }
                        }
                    }
                    return new VersionPublisher(all, infoHolder);
                }
            case 16:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 17:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 18:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 19:
                {
                    SettingsEntry entry = ExecutorsRegistrar.a;
                    return DefaultExecutor.INSTANCE;
                }
            default:
                return FirebaseInstallationsRegistrar.a(components);
        }
    }

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        // Tag 14 returns the first column of the next row as a Long, or null when no row remains.
        // Every other tag returns whether the cursor has any rows, as a Boolean.
        switch (tag) {
            default:
                return cursor.getCount() > 0;
            case 14:
                if (!cursor.moveToNext()) {
                    return null;
                }
                return Long.valueOf(cursor.getLong(0));
        }
    }

    public final String extractVersion(Context context) {
        switch (tag) {
            case 10:
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
            case 11:
                ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                // ApplicationInfo.minSdkVersion exists only from API 24, so older devices get an
                // empty string, the same result as a missing ApplicationInfo.
                if (applicationInfo2 == null || Build.VERSION.SDK_INT < 24) {
                    return "";
                }
                return String.valueOf(applicationInfo2.minSdkVersion);
            case 12:
                // The checks run in a fixed order, so a device reporting several features gets the
                // first match: tv, then watch, then auto, then embedded. The automotive check
                // needs API 23 and the embedded check needs API 26; when nothing matches, the
                // result is empty.
                int i = Build.VERSION.SDK_INT;
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    return "tv";
                }
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    return "watch";
                }
                if (i >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    return "auto";
                }
                if (i < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    return "";
                }
                return "embedded";
            default:
                // Any other tag returns the installer package name passed through
                // FirebaseCommonRegistrar.a, or an empty string when the package manager returns
                // null.
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                if (installerPackageName != null) {
                    return FirebaseCommonRegistrar.a(installerPackageName);
                }
                return "";
        }
    }

    @Override
    public final void notifyObserver(TransitionObserver observer, TransitionEvent event, boolean hasNewEvent) {
        // Tags 1–3 pass the event to onStart, onEnd or onCancel. Tag 4 and every other tag call
        // onPause or onResume without the event.
        switch (tag) {
            case 1:
                observer.onStart(event);
                return;
            case 2:
                observer.onEnd(event);
                return;
            case 3:
                observer.onCancel(event);
                return;
            case 4:
                observer.onPause();
                return;
            default:
                observer.onResume();
                return;
        }
    }

    @Override
    public final void onResult(Object obj) {
        // The cast is the only effect here: an argument of another type throws ClassCastException,
        // and null passes through.
        result.ResultValue resultValue = (result.ResultValue) obj;
    }
}
