package app.nav;

import android.app.Application;

import app.appset.ComponentHolder;
import app.billing.BillingSource;
import app.di.AppComponent;
import app.data.docs.DocRepository;
import app.data.docs.SettingsProvider;
import app.flow.CombinedFlow;
import app.flow.CoroutineHost;
import app.flow.CoroutineRunner;
import app.flow.MappedFlow;
import app.flow.SharingConfig;
import app.flow.StartPolicy;
import app.factory.LazyProvider;
import app.lifecycle.AdSession;
import app.lifecycle.DelegatingFlowWrapper;
import app.menu.SessionState;
import app.rate.RateHelperSource;
import app.rec.CoroutineScopeLike;
import app.scope.ViewModelScope;
import app.support.ValueHolder;
import app.sync.AdHelperDelegate;
import app.time.TimeSpan;
import app.time.TimeSpanUnit;
import app.ui.DelegatingMutableState;
import app.update.UpdateSource;
import app.match.PurchaseMatcher;
import valnodex.KotlinChecks;
import speech.TtsViewModel;

/**
 * View model for the navigation screen. Every AppComponent getter forwards to a component created
 * from the Application.
 */
public final class PremiumViewModel extends androidx.lifecycle.a0_2 implements AppComponent {
   public final AppComponent delegate;
   public final PremiumState state;

   public PremiumViewModel(Application app) {
      // The delegate is created first because the repository and the billing holder below come
      // from it.
      this.delegate = (AppComponent) AppComponent.Companion.factory.create(app);
      ViewModelScope scope = androidx.lifecycle.W_2.k(this);
      DocRepository repo = this.delegate.getDataRepository();
      ComponentHolder premiumHelper = this.delegate.getBilling();
      KotlinChecks.checkNotNullParameter(repo, "repo");
      KotlinChecks.checkNotNullParameter(premiumHelper, "premiumHelper");
      // All fields of premiumState are set before any flow is launched. The transforms receive
      // premiumState, and an eager start may run them at once.
      PremiumState premiumState = new PremiumState(0);
      premiumState.scope = scope;
      premiumState.repo = repo;
      premiumState.premiumHelper = premiumHelper;
      // The four states are created with identical arguments.
      premiumState.stateOne = com.google.android.gms.internal.play_billing.C_2.d(0, 31, false);
      premiumState.stateTwo = com.google.android.gms.internal.play_billing.C_2.d(0, 31, false);
      premiumState.stateThree = com.google.android.gms.internal.play_billing.C_2.d(0, 31, false);
      premiumState.stateFour = com.google.android.gms.internal.play_billing.C_2.d(0, 31, false);
      DelegatingFlowWrapper docs = repo.observeDocs();
      DocListTransform docListTransform = new DocListTransform(premiumState, null);
      // The document list is mapped into tabs and started eagerly, so the mapping runs without
      // waiting for a subscriber.
      CoroutineHost tabsHost = CoroutineRunner.launch(new MappedFlow(docs, docListTransform, 2), scope, StartPolicy.eager(), null);
      premiumState.tabsHost = tabsHost;
      // tabsHost is wrapped so it can be combined with the active document flow below.
      DelegatingFlowWrapper tabsFlow = new DelegatingFlowWrapper(tabsHost, 25);
      TabListCoroutine tabListCoroutine = new TabListCoroutine(premiumState, null);
      DelegatingMutableState activeDocFlow = repo.activeDocFlow;
      CombinedFlow combined = new CombinedFlow(tabsFlow, activeDocFlow, tabListCoroutine);
      int count = TimeSpan.DEFAULT_COUNT;
      // The stop timeout is built from 5 MINUTES and passed on in milliseconds. Replay expiration
      // keeps the TimeSpan default.
      long stopTimeout = PurchaseMatcher.toDelay(5, TimeSpanUnit.MINUTES);
      long replayExpiration = TimeSpan.DEFAULT_TIMEOUT;
      long stopTimeoutMillis = TimeSpan.toMillis(stopTimeout);
      long replayExpirationMillis = TimeSpan.toMillis(replayExpiration);
      premiumState.recentHost = CoroutineRunner.launch(combined, scope, new SharingConfig(stopTimeoutMillis, replayExpirationMillis), null);
      this.state = premiumState;
   }

   @Override
   public final AdSession getAdSession() {
      return this.delegate.getAdSession();
   }

   @Override
   public final ComponentHolder getBilling() {
      return this.delegate.getBilling();
   }

   @Override
   public final ValueHolder getAdDataHolder() {
      return this.delegate.getAdDataHolder();
   }

   @Override
   public final LazyProvider getLazyProvider() {
      return this.delegate.getLazyProvider();
   }

   @Override
   public final ValueHolder getAdHolder() {
      return this.delegate.getAdHolder();
   }

   @Override
   public final DocRepository getDataRepository() {
      return this.delegate.getDataRepository();
   }

   @Override
   public final ComponentHolder getPremiumHelper() {
      return this.delegate.getBilling();
   }

   @Override
   public final SettingsProvider getSyncRepository() {
      return this.delegate.getSyncRepository();
   }

   @Override
   public final TtsViewModel getTtsViewModel() {
      return this.delegate.getTtsViewModel();
   }

   @Override
   public final RateHelperSource getRateHelperSource() {
      return this.delegate.getRateHelperSource();
   }

   @Override
   public final SessionState getSessionState() {
      return this.delegate.getSessionState();
   }

   @Override
   public final CoroutineScopeLike getCoroutineScope() {
      return this.delegate.getCoroutineScope();
   }

   @Override
   public final AdHelperDelegate getSettingsStore() {
      return this.delegate.getSettingsStore();
   }

   @Override
   public final BillingSource getBillingSource() {
      return this.delegate.getBillingSource();
   }

   @Override
   public final UpdateSource getUpdateSource() {
      return this.delegate.getUpdateSource();
   }
}
