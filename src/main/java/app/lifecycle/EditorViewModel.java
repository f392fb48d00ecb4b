package app.lifecycle;

import android.app.Application;
import android.os.Bundle;

import java.io.Closeable;

import adloader.SpeechSession;
import app.appset.ComponentHolder;
import app.billing.BillingSource;
import app.config.ConfigSource;
import app.data.docs.DocRepository;
import app.data.docs.SettingsProvider;
import app.di.AppComponent;
import app.host.AppHost;
import app.rate.RateOwner;
import app.rec.CoroutineScopeLike;
import app.session.SessionState;
import app.support.ValueHolder;
import app.sync.AdHelperDelegate;
import app.ui.LifecycleBridge;
import caching.SizedCache;
import valnodex.Reflection;
import speech.TtsViewModel;

/**
 * Builds a ReaderViewModel over its own lifecycle registry and forwards all AppComponent queries
 * to the application-wide component.
 */
public final class EditorViewModel extends androidx.lifecycle.a0_2 implements androidx.lifecycle.v_2, androidx.lifecycle.x_2, Closeable, AppComponent {
    public final ReaderViewModel state;
    public final SpeechSession repository;
    public final LifecycleBridge store = new LifecycleBridge();
    public final SizedCache cache = new SizedCache(20);
    public final AppComponent component;

    public EditorViewModel(Application application, long id, androidx.lifecycle.V_2 handle) {
        // Must run first, because the repository and the state below both use this component.
        this.component = (AppComponent) AppComponent.Companion.INSTANCE.get(application);
        this.repository = new SpeechSession(androidx.lifecycle.W_2.k(this), this.component.getScope());
        // The qualified name is null for local and anonymous classes. That case fails here, since
        // it would give no stable key.
        String key = Reflection.getKotlinClass(ReaderViewModel.class).getQualifiedName();
        if (key == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        Bundle bundle = (Bundle) handle.b(key);
        // Only a ComposeSavedState stored under "default_state" is restored. Any other value, or
        // none, starts the state fresh.
        Object obj = bundle != null ? bundle.get("default_state") : null;
        this.state = new ReaderViewModel(id, androidx.lifecycle.W_2.k(this), this.store.registry, this.component.getDataRepository(), this.component.getSyncRepository(), this.component.getTts(), obj instanceof ComposeSavedState ? (ComposeSavedState) obj : null);
        // Registered under the key read above, so the next save is found again on re-creation.
        // StateProvider kind 0 needs the state to be a ValueProvider.
        handle.b.put(key, new StateProvider(0, this.state));
    }

    @Override
    public final void j(androidx.lifecycle.x_2 lifecycleOwner, androidx.lifecycle.o_2 observer) {
        // Forwarded to the shared store, whose registry is also the one handed to the state.
        this.store.j(lifecycleOwner, observer);
    }

    @Override
    public final androidx.lifecycle.z_2 I() {
        return this.store.registry;
    }

    @Override
    public final AdHelperDelegate getAdHelperDelegate() {
        return this.component.getAdHelperDelegate();
    }

    @Override
    public final CoroutineScopeLike getScope() {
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
    public final RateOwner getRateOwner() {
        return this.component.getRateOwner();
    }

    @Override
    public final ConfigSource getConfigSource() {
        return this.component.getConfigSource();
    }

    @Override
    public final AdSession getAdSession() {
        return this.component.getAdSession();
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
    public final ComponentHolder getComponentHolder() {
        return this.component.getComponentHolder();
    }

    @Override
    public final ValueHolder getValueHolder() {
        return this.component.getValueHolder();
    }

    @Override
    public final ValueHolder getSupportValueHolder() {
        // Returns the same holder as getValueHolder.
        return this.component.getValueHolder();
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
    public final void close() {
        // Closes only the lifecycle store. The component is shared and is left open.
        this.store.close();
    }
}
