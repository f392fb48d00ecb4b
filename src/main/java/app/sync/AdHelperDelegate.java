/*
 * Wraps another AdLoaderBridge and passes each overridden call straight to it, returning the
 * delegate's result unchanged. Apart from forwarding, it holds an int preference built by
 * PreferenceDelegates.intPreference from the given SharedPreferences under the key
 * "AdHelper.recResults". It also holds a static one-element KProperty array that describes the
 * recResults property. No call here reads or changes the preference, so this class only stores it
 * for whoever reads recResultsPref.
 */
package app.sync;

import activities.ActionKey;

import ads2.AdLoaderBridge;
import ads2.AdManager;

import android.content.SharedPreferences;

import app.appset.ComponentHolder;

import app.coroutines.Continuation;

import flow.Dispatcher;
import flow.FlowCollector;

import prefs.PreferenceProperty;

import reflection.KProperty;

import valnodex.KotlinChecks;
import valnodex.PropertyReference1;
import valnodex.Reflection;

import app.ui.PreferenceDelegates;

// Forwards every call to another ad helper and holds the "recResults" preference
public final class AdHelperDelegate implements AdLoaderBridge {

    public final AdLoaderBridge delegate;
    public boolean initialized;
    public final PreferenceProperty recResultsPref;

    public static final KProperty[] recResultsProperties;

    static {
        // Describes recResults as a property of this class whose getter has the signature
        // getRecResults()I, meaning it returns an int.
        PropertyReference1 recResults = new PropertyReference1(AdHelperDelegate.class, "recResults", "getRecResults()I");
        // Calling getClass() here only forces a null check on the shared reflection factory.
        Reflection.factory.getClass();
        recResultsProperties = new KProperty[]{recResults};
    }

    /**
     * Only prefs is checked for null. A null delegate is stored as is and fails on the first
     * forwarded call.
     */
    public AdHelperDelegate(AdManager delegate, SharedPreferences prefs) {
        KotlinChecks.checkParameterNotNull(prefs, "prefs");
        this.delegate = delegate;
        this.recResultsPref = PreferenceDelegates.intPreference(prefs, "AdHelper.recResults", null, 6);
    }

    @Override
    public final void setSize(int size, int id) {
        delegate.setSize(size, id);
    }

    @Override
    public final boolean handleAction(ActionKey activity, int action) {
        // activity is checked here before forwarding, so a null fails in this class rather than
        // inside the delegate.
        KotlinChecks.checkParameterNotNull(activity, "activity");
        return delegate.handleAction(activity, action);
    }

    @Override
    public final String getSlotId() {
        return delegate.getSlotId();
    }

    @Override
    public final void onResult(int scanResult, int networkId) {
        delegate.onResult(scanResult, networkId);
    }

    @Override
    public final Object awaitResult(Continuation continuation) {
        return delegate.awaitResult(continuation);
    }

    @Override
    public final boolean isEnabled(int buyId) {
        return delegate.isEnabled(buyId);
    }

    @Override
    public final void reset() {
        delegate.reset();
    }

    @Override
    public final FlowCollector getFirstHandler() {
        return delegate.getFirstHandler();
    }

    @Override
    public final Dispatcher getSecondHandler() {
        return delegate.getSecondHandler();
    }

    @Override
    public final String getName() {
        return delegate.getName();
    }

    @Override
    public final FlowCollector getLastHandler() {
        return delegate.getLastHandler();
    }

    @Override
    public final ComponentHolder getConfig() {
        return delegate.getConfig();
    }
}
