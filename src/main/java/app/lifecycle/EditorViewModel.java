/*
 * View model for an editor screen. It builds a SpeechSession and a ReaderViewModel in its own
 * coroutine scope and acts as its own lifecycle owner through a LifecycleBridge. It restores the
 * reader's saved state from a SavedStateHandle and registers a provider that writes it back under
 * the same key. Every AppComponent getter forwards to the application's component, so this object
 * can stand wherever that component is expected.
 */
package app.lifecycle;

import android.app.Application;
import android.os.Bundle;

import java.io.Closeable;

import adloader.SpeechSession;
import app.data.docs.PremiumHelper;
import app.billing.BillingSource;
import app.config.ConfigSource;
import app.data.docs.DocRepository;
import app.data.docs.SettingsProvider;
import app.di.AppComponent;
import app.host.AppHost;
import app.rate.RateHelper;
import kotlinx.coroutines.CoroutineScope;
import app.session.SessionState;
import consent.ConsentManager;
import ads2.AdManager;
import app.ui.LifecycleBridge;
import caching.SizedCache;
import kotlin.jvm.internal.Reflection;
import speech.TtsViewModel;

public final class EditorViewModel extends androidx.lifecycle.ViewModel implements androidx.lifecycle.LifecycleEventObserver, androidx.lifecycle.LifecycleOwner, Closeable, AppComponent {
    public final ReaderViewModel state;
    public final SpeechSession repository;
    public final app.rec.StandardRecorder standardRecorder = new app.rec.StandardRecorder();
    public final LifecycleBridge store = new LifecycleBridge();
    public final SizedCache cache = new SizedCache(20);
    public final AppComponent component;

    public EditorViewModel(Application application, long id, androidx.lifecycle.SavedStateHandle handle) {
        // Resolved first because the session and the reader below both take services from it.
        this.component = AppComponent.get(application);
        this.repository = new SpeechSession(androidx.lifecycle.ViewModelKt.getViewModelScope(this), this.component.getAudioSessionState());
        // The ReaderViewModel class's qualified name is the key for both reading and saving state,
        // which keeps restore and save paired.
        String key = Reflection.getOrCreateKotlinClass(ReaderViewModel.class).getQualifiedName();
        if (key == null) {
            // Kotlin gives no qualified name for local or anonymous classes, so construction fails
            // in that case.
            throw new IllegalArgumentException("Required value was null.");
        }
        Bundle bundle = (Bundle) handle.get(key);
        // A missing bundle, a missing entry, or a value of another type all lead to null, so the
        // reader starts without restored state.
        Object obj = bundle != null ? bundle.get("default_state") : null;
        // The reader shares this object's lifecycle registry, so events forwarded through
        // onStateChanged reach it.
        this.state = new ReaderViewModel(id, androidx.lifecycle.ViewModelKt.getViewModelScope(this), this.store.registry, this.component.getDataRepository(), this.component.getSyncRepository(), this.component.getTts(), obj instanceof ComposeSavedState ? (ComposeSavedState) obj : null);
        // Registered after the reader exists. Kind 0 makes the provider call the reader's get()
        // and store the result under default_state, the entry read above.
        handle.setSavedStateProvider(key, new StateProvider(0, this.state));
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner lifecycleOwner, androidx.lifecycle.Lifecycle.Event observer) {
        // Forwards the observed owner's events to the bridge, which drives the registry returned
        // by getLifecycle.
        this.store.onStateChanged(lifecycleOwner, observer);
    }

    @Override
    public final androidx.lifecycle.Lifecycle getLifecycle() {
        return this.store.registry;
    }

    @Override
    public final AdManager getAdHelperDelegate() {
        // This getter and each one below return the component's value unchanged.
        return this.component.getAdHelperDelegate();
    }

    @Override
    public final CoroutineScope getScope() {
        return this.component.getScope();
    }

    @Override
    public final TtsViewModel getTts() {
        return this.component.getTts();
    }

    @Override
    public final AppHost getHost() {
        return this.component.getHost();
    }

    @Override
    public final RateHelper getRateOwner() {
        return this.component.getRateOwner();
    }

    @Override
    public final ConfigSource getConfigSource() {
        return this.component.getConfigSource();
    }

    @Override
    public final ConsentManager getConsentManager() {
        return this.component.getConsentManager();
    }

    @Override
    public final SessionState getSessionState() {
        return this.component.getSessionState();
    }

    @Override
    public final BillingSource getBilling() {
        return this.component.getBilling();
    }

    @Override
    public final BillingSource getBillingSource() {
        return this.component.getBillingSource();
    }

    @Override
    public final PremiumHelper getComponentHolder() {
        return this.component.getComponentHolder();
    }

    @Override
    public final Object getValueHolder() {
        return this.component.getValueHolder();
    }

    @Override
    public final Object getSupportValueHolder() {
        // Returns the component's support holder.
        return this.component.getSupportValueHolder();
    }

    @Override
    public final DocRepository getDataRepository() {
        return this.component.getDataRepository();
    }

    @Override
    public final SettingsProvider getSyncRepository() {
        return this.component.getSyncRepository();
    }

    @Override
    public final app.events.NavigationHost navigationHost() {
        return this.component.navigationHost();
    }

    @Override
    public final void close() {
        // Only the bridge is closed here; the session and the reader are left as they are.
        this.store.close();
    }
}
