package app.lifecycle;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.D_2;
import androidx.lifecycle.E_2;
import androidx.lifecycle.F_2;
import androidx.lifecycle.W_2;
import androidx.lifecycle.p_2;
import androidx.lifecycle.r;
import androidx.lifecycle.z_2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import me.zhanghai.android.fastscroll.FastScrollScrollView;

import ru.dravalia.writebyvoice.compose.InputView;
import ru.dravalia.writebyvoice.helper.ZoomLayout;

import app.compat.CompatHelper;
import app.data.docs.SettingsProvider;
import app.data.docs.SettingsStore;
import app.dialogs.MenuScopeHost;
import app.dialogs.RecVarEventObserver;
import app.nav.NavigationHost;
import app.rec.CollectorCoroutine;
import app.rec.CoroutineContextLike;
import app.rec.CoroutineScopeLike;
import app.rec.ExportSink;
import app.rec.ExportSinkProvider;
import app.rec.RecWorkflowController;
import app.ui.DebounceWrapper;
import app.ui.Debouncer;
import app.ui.DelegatingMutableState;
import app.ui.EditorBindingsHost;
import app.ui.SnackbarHelper;
import app.ui.StateTracker;
import corelib.SynchronizedLazy;
import flows.CombineFlow;
import flows.FlowCollector;
import flows.FlowRunners;
import flows.FlowWrapper;
import flows.HotFlow;
import flows.WrappedFlow;
import fragments.FragmentState;
import helpers.ResultKt;
import jobs.CoroutineLauncher;
import kreflect.KProperty;
import linkedmap.LinkedListHelper;
import linkedmap.ListEntry;
import properties.PropertyDelegate;
import valnodex.PropertyReference1;
import speech.SpeechController;
import speech.SpeechHostCallbacks;
import speech.TtsViewModel;
import ui.bindings.MainLayoutBinding;
import viewbinder.ChildViews;
import viewholders.ViewHolderBinding;
import viewutil.ViewCompat;

/**
 * Editor screen for one document. It binds the main layout by view ID, then starts collectors tied
 * to the view lifecycle that push view model, recorder, speech and settings state into the views.
 */
public final class EditorFragment extends FragmentState implements EditorBindingsHost, MenuScopeHost, CoroutineContextLike, ExportSinkProvider, SpeechHostCallbacks, NavigationHost {
   public static final KProperty[] delegatedProperties;
   public final PropertyDelegate docIdDelegate;
   public final SynchronizedLazy modelLazy;
   public final SynchronizedLazy exporterLazy;
   public final MultiTaskHandler lifecycleObserver;
   public final SynchronizedLazy headerStateLazy;
   public final StateTracker stateTracker;

   static {
      PropertyReference1 docIdReference = new PropertyReference1(EditorFragment.class, "docId", "getDocId()J");
      delegatedProperties = new KProperty[]{docIdReference};
   }

   /**
    * This constructor writes no docId. Only the long constructor stores one through the delegate.
    */
   public EditorFragment() {
      super(2131492923);
      Object existingValue = null;
      // The delegate is bound to the docId property reference, so reads and writes go through it.
      this.docIdDelegate = CompatHelper.createCoroutineScope(this, null, 3).provideDelegate(this, delegatedProperties[0]);
      // The view model holder, exporter and speech controller are each built on first access. The
      // ReaderFactoryLambda kind chooses which one is built.
      this.modelLazy = new SynchronizedLazy(new ReaderFactoryLambda(this, 0));
      this.exporterLazy = new SynchronizedLazy(new ReaderFactoryLambda(this, 3));
      this.lifecycleObserver = new MultiTaskHandler(0, this);
      this.headerStateLazy = new SynchronizedLazy(new ReaderFactoryLambda(this, 4));
      LaunchFlowCoroutine flowCoroutine = new LaunchFlowCoroutine(this, null);
      StateTracker trackerImpl = new StateTracker(0);
      // The debouncer and the stateTracker field share this one tracker instance, so state
      // recorded by either is seen by both.
      Debouncer debouncerImpl = new Debouncer(trackerImpl, 500L, 100L, flowCoroutine);
      DebounceWrapper wrapper = new DebounceWrapper(debouncerImpl);
      // Observes the view lifecycle owner data with this fragment as the owner
      F_2 liveData = this.viewLifecycleOwnerLiveData;
      F_2.a("observe");
      // Registration is skipped once this fragment's lifecycle is destroyed.
      if (this.lifecycleRegistry.d != p_2.DESTROYED) {
         D_2 mantainState = new D_2(liveData, this, wrapper);
         LinkedListHelper data = liveData.b;
         // A wrapper that is already registered is not added again; its existing entry is checked
         // instead.
         ListEntry oldEntry = data.getEntry(wrapper);
         if (oldEntry != null) {
            existingValue = oldEntry.value;
         } else {
            ListEntry newEntry = new ListEntry(wrapper, mantainState);
            // Appends to the tail of the doubly linked observer list. An empty list takes the
            // entry as both head and tail.
            data.size++;
            ListEntry last = data.tail;
            if (last == null) {
               data.head = newEntry;
               data.tail = newEntry;
            } else {
               last.next = newEntry;
               newEntry.previous = last;
               data.tail = newEntry;
            }
         }

         E_2 existingObserver = (E_2) existingValue;
         // The same wrapper registered against a different lifecycle owner is rejected.
         if (existingObserver != null && !existingObserver.c(this)) {
            throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
         }

         // Only a wrapper added just now is attached to the lifecycle, so registering again never
         // attaches it twice.
         if (existingObserver == null) {
            this.lifecycleRegistry.a(mantainState);
         }
      }

      // Assigned last; the debouncer above already holds this same tracker.
      this.stateTracker = trackerImpl;
   }

   public EditorFragment(long docId) {
      this();
      KProperty[] properties = delegatedProperties;
      // This runs after this() has created the delegate, so setValue has a target.
      this.docIdDelegate.setValue(this, properties[0], (docId));
   }

   @Override
   public final ViewHolderBinding getEditorBindings() {
      return this.getModel().delegate.getEditorBindings();
   }

   @Override
   public final RecVarEventObserver getMenuScope() {
      // No menu scope is offered; callers get null.
      return null;
   }

   @Override
   public final void onViewCreated(Bundle savedInstanceState) {
      // The flag is set before any lookup, so it stays set even when a missing view throws below.
      this.called = true;
      // Created for each view, so every view instance gets its own editor and export scope, built
      // only on first use.
      SynchronizedLazy editorLazy = new SynchronizedLazy(new ReaderFactoryLambda(this, 1));
      SynchronizedLazy exportCoroutineScope = new SynchronizedLazy(new ReaderFactoryLambda(this, 2));
      View view = this.requireView();
      // missingId always holds the ID being looked up. A failed lookup leaves it there for the
      // error message.
      int missingId = 2131296394;
      AppBarLayout appBar = (AppBarLayout) ChildViews.findChildViewById(view, 2131296394);
      // Every view is required. The first one that is absent breaks out of this block to the
      // exception that names it.
      missing: {
         if (appBar != null) {
            missingId = 2131296395;
            BottomAppBar bottomBar = (BottomAppBar) ChildViews.findChildViewById(view, 2131296395);
            if (bottomBar != null) {
               missingId = 2131296396;
               FloatingActionButton fab = (FloatingActionButton) ChildViews.findChildViewById(view, 2131296396);
               if (fab != null) {
                  missingId = 2131296397;
                  View headerView = ChildViews.findChildViewById(view, 2131296397);
                  if (headerView != null) {
                     // Header children are looked up inside the header view, and their IDs are
                     // reported through the header's resources.
                     int headerMissingId = 2131296554;
                     ImageView headerIcon = (ImageView) ChildViews.findChildViewById(headerView, 2131296554);
                     if (headerIcon != null) {
                        headerMissingId = 2131296555;
                        TextSwitcher firstSwitcher = (TextSwitcher) ChildViews.findChildViewById(headerView, 2131296555);
                        if (firstSwitcher != null) {
                           headerMissingId = 2131296556;
                           TextSwitcher secondSwitcher = (TextSwitcher) ChildViews.findChildViewById(headerView, 2131296556);
                           if (secondSwitcher != null) {
                              ConstraintLayout headerRoot = (ConstraintLayout) headerView;
                              ViewHolderBinding headerBinding = new ViewHolderBinding(headerRoot, headerIcon, firstSwitcher, secondSwitcher, 3);
                              Button extraButton = (Button) ChildViews.findChildViewById(view, 2131296398);
                              if (extraButton != null) {
                                 // The Space is only checked for presence and is not passed into
                                 // the binding.
                                 if ((Space) ChildViews.findChildViewById(view, 2131296399) != null) {
                                    TextView infoText = (TextView) ChildViews.findChildViewById(view, 2131296400);
                                    if (infoText != null) {
                                       Button redoButton = (Button) ChildViews.findChildViewById(view, 2131296401);
                                       if (redoButton != null) {
                                          InputView inputView = (InputView) ChildViews.findChildViewById(view, 2131296402);
                                          if (inputView != null) {
                                             FastScrollScrollView scrollView = (FastScrollScrollView) ChildViews.findChildViewById(view, 2131296403);
                                             if (scrollView != null) {
                                                MaterialToolbar toolbar = (MaterialToolbar) ChildViews.findChildViewById(view, 2131296404);
                                                if (toolbar != null) {
                                                   ImageView iconView = (ImageView) ChildViews.findChildViewById(view, 2131296405);
                                                   if (iconView != null) {
                                                      Button undoButton = (Button) ChildViews.findChildViewById(view, 2131296406);
                                                      if (undoButton != null) {
                                                         ZoomLayout zoomLayout = (ZoomLayout) ChildViews.findChildViewById(view, 2131296407);
                                                         if (zoomLayout != null) {
                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                            MainLayoutBinding mainLayoutBinding = new MainLayoutBinding(root, appBar, bottomBar,
                                                                  fab, headerBinding, extraButton, infoText, redoButton,
                                                                  inputView, scrollView, toolbar, iconView, undoButton,
                                                                  zoomLayout);
                                                            SnackbarHelper snackbarHelper = this.getModel().delegate.getSnackbarHelper();
                                                            z_2 lifecycleOwner = ViewCompat.getViewLifecycleOwner(this);
                                                            ViewHolderBinding viewHolderBinding = new ViewHolderBinding(this, exportCoroutineScope, editorLazy);
                                                            // The session bundles the binding, the snackbar
                                                            // helper, the view lifecycle owner and the view
                                                            // holder. Most collectors below update views only
                                                            // through it.
                                                            AdSession editorState = new AdSession(mainLayoutBinding, snackbarHelper, lifecycleOwner, viewHolderBinding);
                                                            ReaderViewModel sessionState = this.getSessionState();
                                                            FlowWrapper wrapper = sessionState.paragraphFlow;
                                                            ItemWithIcon itemWithIcon = new ItemWithIcon(wrapper, 25);
                                                            z_2 owner = ViewCompat.getViewLifecycleOwner(this);
                                                            // The same STARTED state is passed to every
                                                            // lifecycle-bound collector launched below.
                                                            p_2 state = p_2.STARTED;
                                                            // Each collector is launched against the view
                                                            // lifecycle owner, not the fragment itself.
                                                            CoroutineLauncher.launch(W_2.g(owner), null, null, new LifecycleCollectCoroutine(itemWithIcon, owner, state, null, editorState), 3);
                                                            FlowWrapper sentenceFlow = sessionState.sentenceFlow;
                                                            ItemWithIcon sentenceCollector = new ItemWithIcon(sentenceFlow, 25);
                                                            z_2 sentenceOwner = ViewCompat.getViewLifecycleOwner(this);
                                                            CoroutineLauncher.launch(W_2.g(sentenceOwner), null, null, new SecondaryCollectCoroutine(sentenceCollector, sentenceOwner, state, null, editorState), 3);
                                                            FlowWrapper progressFlow = sessionState.progressFlow;
                                                            ItemWithIcon progressCollector = new ItemWithIcon(progressFlow, 25);
                                                            z_2 progressOwner = ViewCompat.getViewLifecycleOwner(this);
                                                            CoroutineLauncher.launch(W_2.g(progressOwner), null, null, new TertiaryCollectCoroutine(progressCollector, progressOwner, state, null, editorState), 3);
                                                            z_2 hiddenPrefsOwner = ViewCompat.getViewLifecycleOwner(this);
                                                            UndoObserverLambda undoObserver = new UndoObserverLambda(editorState, null);
                                                            // The hidden and shown preference flows are
                                                            // collected with collectIn. Hidden ones go to the
                                                            // session, shown ones to the fragment.
                                                            ResultKt.collectIn(sessionState.hiddenPrefs, hiddenPrefsOwner, undoObserver);
                                                            z_2 shownPrefsOwner = ViewCompat.getViewLifecycleOwner(this);
                                                            DocInfoLambda docInfoObserver = new DocInfoLambda(this, null);
                                                            ResultKt.collectIn(sessionState.shownPrefs, shownPrefsOwner, docInfoObserver);
                                                            RecWorkflowController recController = this.getExporter();
                                                            // This job gets the fragment, the controller and the
                                                            // session together.
                                                            CoroutineLauncher.launch(W_2.g(ViewCompat.getViewLifecycleOwner(this)), null, null, new DelayedInsertJob(this, recController, editorState, null), 3);
                                                            FlowWrapper localeFlow = recController.localeState;
                                                            z_2 localeOwner = ViewCompat.getViewLifecycleOwner(this);
                                                            CoroutineLauncher.launch(W_2.g(localeOwner), null, null, new TitleItem(localeFlow, localeOwner, state, null, editorState), 3);
                                                            z_2 state1Owner = ViewCompat.getViewLifecycleOwner(this);
                                                            r state1Scope = W_2.g(state1Owner);
                                                            FlowWrapper workflowFlow = recController.workflowState;
                                                            CoroutineLauncher.launch(state1Scope, null, null, new SwitchState(workflowFlow, state1Owner, state, null, editorState), 3);
                                                            HotFlow recorderFlow = (HotFlow) recController.recorder.state;
                                                            CollectorCoroutine combiner = new CollectorCoroutine(3, null);
                                                            FlowWrapper combinedWorkflowFlow = recController.workflowState;
                                                            // Recorder state and workflow state are combined, so
                                                            // a change in either one produces a new value for
                                                            // the slider collector.
                                                            FlowCollector combined = FlowRunners.combine(new CombineFlow(recorderFlow, combinedWorkflowFlow, combiner));
                                                            WrappedFlow wrappedCombined = new WrappedFlow(combined);
                                                            ItemWithIcon combinedCollector = new ItemWithIcon(wrappedCombined, 0);
                                                            z_2 sliderOwner = ViewCompat.getViewLifecycleOwner(this);
                                                            // This collector receives the fragment, not the
                                                            // session.
                                                            CoroutineLauncher.launch(W_2.g(sliderOwner), null, null, new SliderState(combinedCollector, sliderOwner, state, null, this), 3);
                                                            // Reading the lazy here creates the speech
                                                            // controller if nothing has needed it before.
                                                            SpeechController speech = (SpeechController)this.headerStateLazy.getValue();
                                                            FlowWrapper speakingFlow = speech.speakingState;
                                                            ItemWithIcon speakingCollector = new ItemWithIcon(speakingFlow, 25);
                                                            z_2 speakingOwner = ViewCompat.getViewLifecycleOwner(this);
                                                            CoroutineLauncher.launch(W_2.g(speakingOwner), null, null, new SettingsItem(speakingCollector, speakingOwner, state, null, editorState), 3);
                                                            z_2 speechOwner = ViewCompat.getViewLifecycleOwner(this);
                                                            ReaderLoadLambda readerLoad = new ReaderLoadLambda(this, null);
                                                            ResultKt.collectIn(speech.lifecycleScope, speechOwner, readerLoad);
                                                            // The document store must be a SettingsStore for
                                                            // these four settings to be read.
                                                            SettingsStore settings = (SettingsStore)this.getDocumentStore();
                                                            DelegatingMutableState textSize = settings.textSizeSetting;
                                                            z_2 textSizeOwner = ViewCompat.getViewLifecycleOwner(this);
                                                            // Each setting has its own collector, so a change to
                                                            // one setting does not re-deliver the others.
                                                            CoroutineLauncher.launch(W_2.g(textSizeOwner), null, null, new LifecycleCollectFirst(textSize, textSizeOwner, state, null, editorState), 3);
                                                            DelegatingMutableState zoomTextSize = settings.zoomTextSizeSetting;
                                                            z_2 zoomOwner = ViewCompat.getViewLifecycleOwner(this);
                                                            CoroutineLauncher.launch(W_2.g(zoomOwner), null, null, new LifecycleCollectSecond(zoomTextSize, zoomOwner, state, null, editorState), 3);
                                                            z_2 inputLinesOwner = ViewCompat.getViewLifecycleOwner(this);
                                                            r inputLinesScope = W_2.g(inputLinesOwner);
                                                            DelegatingMutableState inputLines = settings.inputLinesSetting;
                                                            CoroutineLauncher.launch(inputLinesScope, null, null, new LifecycleCollectThird(inputLines, inputLinesOwner, state, null, editorState), 3);
                                                            z_2 fabSizeOwner = ViewCompat.getViewLifecycleOwner(this);
                                                            r fabSizeScope = W_2.g(fabSizeOwner);
                                                            DelegatingMutableState fabSize = settings.fabSizeSetting;
                                                            CoroutineLauncher.launch(fabSizeScope, null, null, new LifecycleCollectFourth(fabSize, fabSizeOwner, state, null, editorState), 3);
                                                            // Normal exit. Leaving the labelled block means some
                                                            // view was missing.
                                                            return;
                                                         }
                                                         missingId = 2131296407;
                                                         break missing;
                                                      }
                                                      missingId = 2131296406;
                                                      break missing;
                                                   }
                                                   missingId = 2131296405;
                                                   break missing;
                                                }
                                                missingId = 2131296404;
                                                break missing;
                                             }
                                             missingId = 2131296403;
                                             break missing;
                                          }
                                          missingId = 2131296402;
                                          break missing;
                                       }
                                       missingId = 2131296401;
                                       break missing;
                                    }
                                    missingId = 2131296400;
                                    break missing;
                                 }
                                 missingId = 2131296399;
                                 break missing;
                              }
                              missingId = 2131296398;
                              break missing;
                           }
                        }
                     }
                     // Header failures are reported with the header view's resources and the
                     // header child's ID.
                     String headerMessage = "Missing required view with ID: "
                           .concat(headerView.getResources().getResourceName(headerMissingId));
                     throw new NullPointerException(headerMessage);
                  }
               }
            }
         }
      }
      // Reached for any missing top-level view, with missingId naming the first one that was
      // absent.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   public final ViewModelHolder getModel() {
      return (ViewModelHolder)this.modelLazy.getValue();
   }

   @Override
   public final TtsViewModel getSpeechService() {
      return this.getModel().delegate.getSpeechService();
   }

   public final long getDocId() {
      KProperty prop = delegatedProperties[0];
      // The delegate returns a Number, which is widened to long.
      return ((Number)this.docIdDelegate.getValue(this, prop)).longValue();
   }

   public final RecWorkflowController getExporter() {
      return (RecWorkflowController)this.exporterLazy.getValue();
   }

   public final SettingsProvider getDocumentStore() {
      return this.getModel().delegate.getSettingsProvider();
   }

   public final ReaderViewModel getSessionState() {
      // Session state sits on the holder's inner view model, not on the holder itself.
      return this.getModel().viewModel.state;
   }

   @Override
   public final CoroutineScopeLike getMessages() {
      return this.getModel().delegate.getMessages();
   }

   @Override
   public final ExportSink getExportSink() {
      // The exporter is the export sink, so both share the one lazily built controller.
      return this.getExporter();
   }
}
