/*
 * Compose-screen view model that gets every app-wide dependency by forwarding to the App's
 * component, and owns one ComposeSession built from those dependencies. It is also its own
 * LifecycleOwner: the lifecycle it exposes is the helper's registry, the lifecycle events it
 * receives go to the helper for filtering, and close() drives that registry to destroyed. The
 * session is given the same registry, so it sees the filtered events, not the raw host events.
 */
package ru.dravalia.writebyvoice.compose;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import c7.NetworkClient;

import e4.LifecycleScopes;

import e8.AppComponent;

import f8.ComposeSession;

import g8.PreferencesStore;
import g8.DispatcherProvider;

import i8.RecognitionStore;
import i8.TextProcessor;
import i8.RecordingController;

import java.io.Closeable;

import p8.DialogArgs;

import ru.dravalia.writebyvoice.App;

import t8.KeyboardHandler;

import tech.dravalia.common.ViewModelLifecycleHelper;

import u8.TemplateRepository;

public final class ComposeViewModel extends ViewModel implements LifecycleEventObserver, LifecycleOwner, Closeable, AppComponent {
    /**
     * Must be assigned before the session is built, because the getter calls in the constructor
     * read from it.
     */
    public final AppComponent appComponent;
    public final ComposeSession sessionController;
    /**
     * Field initialisers run before the constructor body, so this registry already exists and is
     * in CREATED when it is passed to the session.
     */
    public final ViewModelLifecycleHelper lifecycleHelper = new ViewModelLifecycleHelper();

    public ComposeViewModel(App app, long id, SavedStateHandle savedStateHandle) {
        this.appComponent = app.getAppComponent();
        // The id and a DialogArgs wrapped around the SavedStateHandle go straight to the session;
        // the scope comes from LifecycleScopes for this view model.
        this.sessionController = new ComposeSession(id, LifecycleScopes.getScope(this), this.lifecycleHelper.registry, getDispatcherProvider(), getPreferencesStore(), getTemplateRepository(), getTextProcessor(), getRecognitionStore(), new DialogArgs(savedStateHandle));
    }

    @Override // e8.AppComponent
    public final RecognitionStore getRecognitionStore() {
        // Like each getter below, it asks the component on every call and stores nothing here, so
        // one App component backs all of them.
        return this.appComponent.getRecognitionStore();
    }

    @Override // e8.AppComponent
    public final m8.ClipboardStore getClipboardStore() {
        return this.appComponent.getClipboardStore();
    }

    @Override // e8.AppComponent
    public final o8.SettingsStore getSettingsStore() {
        return this.appComponent.getSettingsStore();
    }

    @Override // e8.AppComponent
    public final RecordingController getRecordingController() {
        return this.appComponent.getRecordingController();
    }

    @Override // e8.AppComponent
    public final w8.HistoryStore getHistoryStore() {
        return this.appComponent.getHistoryStore();
    }

    @Override // androidx.lifecycle.LifecycleOwner
    public final LifecycleRegistry getLifecycle() {
        return this.lifecycleHelper.registry;
    }

    @Override // e8.AppComponent
    public final TextProcessor getTextProcessor() {
        return this.appComponent.getTextProcessor();
    }

    @Override // e8.AppComponent
    public final NetworkClient getNetworkClient() {
        return this.appComponent.getNetworkClient();
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        // Sends ON_DESTROY to the shared registry, which ends the lifecycle handed to the session.
        this.lifecycleHelper.close();
    }

    @Override // e8.AppComponent
    public final DispatcherProvider getDispatcherProvider() {
        return this.appComponent.getDispatcherProvider();
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        this.lifecycleHelper.onStateChanged(source, event);
    }

    @Override // e8.AppComponent
    public final PreferencesStore getPreferencesStore() {
        return this.appComponent.getPreferencesStore();
    }

    @Override // e8.AppComponent
    public final KeyboardHandler getKeyboardHandler() {
        return this.appComponent.getKeyboardHandler();
    }

    @Override // e8.AppComponent
    public final TemplateRepository getTemplateRepository() {
        return this.appComponent.getTemplateRepository();
    }
}
