/*
 * Holds an application-level component and returns it through two interfaces. resolveComponent
 * prefers the component kept by an application that implements AppComponentHolder. Otherwise it
 * builds its own component once and caches it in the field that getAppComponent and get also
 * return. The adapter, fragment and result hooks only return null or false.
 */
package app.ui;

import android.app.Application;
import android.os.Bundle;

import app.di.AppComponentImpl;
import holder.ComponentHolder;
import inject.ComponentSource;
import nodes.Component;
import valnodex.KotlinChecks;
import ru.dravalia.writebyvoice.App;

public class AppComponentProvider implements ComponentSource, ComponentHolder {
    public Object component;

    public AppComponentProvider(Object component) {
        this.component = component;
    }

    @Override
    public Object getAppComponent() {
        return this.component;
    }

    public Component createAdapter(int pos) {
        return null;
    }

    public Component createFragment(int pos) {
        return null;
    }

    public Object resolveComponent(Application application) {
        Object object;
        // An AppComponentHolder application is read as App. If its appComponent is unset, the call
        // throws instead of falling back to this provider's own component.
        if (application instanceof AppComponentHolder) {
            object = ((App) (AppComponentHolder) application).appComponent;
            if (object == null) {
                KotlinChecks.throwUninitializedPropertyAccessException("appComponent");
                throw null;
            }
        } else {
            // The first call with a non-holder application and no cached component creates an
            // AppComponentImpl, reports the misconfiguration once and stores the component. Later
            // calls reuse it and report nothing more.
            object = this.component;
            if (object == null) {
                // falls back to a component of its own and reports the misconfigured application
                object = new AppComponentImpl(application);
                AppUtils.reportError(application,
                        new IllegalStateException("Application should implement AppComponentHolder: " + application));
                this.component = object;
            }
        }
        return object;
    }

    public boolean handleResult(int requestCode, int resultCode, Bundle data) {
        return false;
    }

    @Override
    public Object get() {
        return this.component;
    }

    /**
     * The no-argument form leaves the component null, so get returns null until resolveComponent
     * has built or received one.
     */
    public AppComponentProvider() {}
}
