/*
 * A ViewModel that exposes the app's shared AppComponent and holds a DocumentsViewModel running in
 * its own viewModelScope. Every AppComponent getter forwards to the component found for the
 * Application in the constructor. This lets the object stand wherever an AppComponent is expected,
 * while the document state is bound to this ViewModel's scope.
 */
package app.nav;

import android.app.Application;

import app.data.docs.PremiumHelper;
import app.billing.BillingSource;
import app.di.AppComponent;
import app.data.docs.DocRepository;
import app.data.docs.SettingsProvider;
import app.events.NavigationHost;
import consent.ConsentManager;
import app.session.SessionState;
import app.rate.RateHelper;
import kotlinx.coroutines.CoroutineScope;
import ads2.AdManager;
import app.config.ConfigSource;
import speech.TtsViewModel;

public final class PremiumViewModel extends androidx.lifecycle.ViewModel implements AppComponent {
   /**
    * Looked up once from the Application; each getter below returns whatever this component
    * returns at call time.
    */
   public final AppComponent delegate;
   public final DocumentsViewModel state;

   public PremiumViewModel(Application app) {
      this.delegate = AppComponent.get(app);
      // viewModelScope is cancelled when this ViewModel is cleared, which cancels coroutines that
      // state runs in it.
      CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(this);
      DocRepository repo = this.delegate.getDataRepository();
      PremiumHelper premiumHelper = this.delegate.getPremiumHelper();
      // state keeps the repository and premium helper that the delegate returned at construction.
      DocumentsViewModel premiumState = new DocumentsViewModel(scope, repo, premiumHelper);
      this.state = premiumState;
   }

   @Override
   public final ConsentManager getConsentManager() {
      return this.delegate.getConsentManager();
   }

   @Override
   public final BillingSource getBilling() {
      return this.delegate.getBilling();
   }

   @Override
   public final Object getAdDataHolder() {
      return this.delegate.getAdDataHolder();
   }

   @Override
   public final NavigationHost navigationHost() {
      return this.delegate.navigationHost();
   }

   @Override
   public final Object getAdHolder() {
      return this.delegate.getAdHolder();
   }

   @Override
   public final DocRepository getDataRepository() {
      return this.delegate.getDataRepository();
   }

   @Override
   public final PremiumHelper getComponentHolder() {
      return this.delegate.getComponentHolder();
   }

   @Override
   public final SettingsProvider getSyncRepository() {
      return this.delegate.getSyncRepository();
   }

   @Override
   public final TtsViewModel getTts() {
      return this.delegate.getTts();
   }

   @Override
   public final RateHelper getRateHelperSource() {
      return this.delegate.getRateHelperSource();
   }

   @Override
   public final SessionState getSessionState() {
      return this.delegate.getSessionState();
   }

   /**
    * Returns the component's own scope, not the viewModelScope that state uses.
    */
   @Override
   public final CoroutineScope getScope() {
      return this.delegate.getScope();
   }

   @Override
   public final AdManager getAdsController() {
      return this.delegate.getAdsController();
   }

   @Override
   public final BillingSource getBillingSource() {
      return this.delegate.getBillingSource();
   }

   @Override
   public final ConfigSource getUpdateSource() {
      return this.delegate.getUpdateSource();
   }
}
