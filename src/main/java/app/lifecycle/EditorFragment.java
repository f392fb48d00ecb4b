/*
 * Editor screen fragment that keeps a document id as a delegated argument and creates its model
 * holder, recording workflow controller and speech controller lazily. The constructor registers a
 * debounced observer of the view lifecycle owner, and the tracker behind it is returned by
 * getGate. When view state is restored it looks up every required child view and builds a
 * MainLayoutBinding, then wraps it with the view lifecycle in one AdSession. It then launches a
 * job for each state flow, channel and setting, scoped to the view lifecycle. Those jobs push view
 * model, recorder, speech and settings values into that session. The remaining getters expose the
 * lazily built objects to the host interfaces this fragment implements.
 */
package app.lifecycle;

import ru.dravalia.writebyvoice.R;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import me.zhanghai.android.fastscroll.FastScrollScrollView;

import ru.dravalia.writebyvoice.compose.InputView;
import ru.dravalia.writebyvoice.helper.ZoomLayout;

import app.argsupport.FragmentArgs;
import app.data.docs.SettingsProvider;
import app.data.docs.SettingsStore;
import app.host.HostState;
import app.dialogs.WorkflowHost;
import app.perms.PermissionRequester;
import app.rec.CoroutineContextLike;
import app.rec.CoroutineScopeLike;
import app.rec.ExportSink;
import app.rec.ExportSinkProvider;
import consent.AdHost;
import app.rec.RecWorkflowController;
import app.ui.DebounceWrapper;
import app.ui.Debouncer;
import app.ui.DelegatingMutableState;
import app.ui.StateTracker;
import app.values.ArgumentValue;
import flows.FlowsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import speech.SpeechController;
import speech.SpeechHostCallbacks;
import speech.TtsViewModel;
import ui.bindings.LangBarBinding;
import ui.bindings.MainLayoutBinding;

public final class EditorFragment extends Fragment implements CoroutineContextLike, SpeechHostCallbacks, ExportSinkProvider, WorkflowHost, app.ui.GateHost {
   /** The fragment or activity that holds the editor and the documents drawer (DocumentsFragment). */
   public interface Host {
      /** The documents screen's views with the drawer; null while it has no view. */
      app.binding.DocumentsBinding getDrawerBinding();
   }

   /**
    * Holds a single property reference, for docId. Index 0 is passed to the argument delegate on
    * every read and write.
    */
   public static final KProperty[] delegatedProperties;
   /**
    * Delegate behind getDocId and the long constructor. Each access goes through
    * delegatedProperties[0].
    */
   public final ArgumentValue docIdDelegate;
   /**
    * Model holder built by ReaderFactoryLambda kind 0. Most getters below go through it, so
    * whichever of them is called first creates it.
    */
   public final Lazy modelLazy;
   /**
    * Recording workflow controller built by ReaderFactoryLambda kind 3. getExporter and
    * getExportSink both return this one instance.
    */
   public final Lazy exporterLazy;
   /* MultiTaskHandler is a bag of R8-merged library callbacks, none for this fragment: public final MultiTaskHandler lifecycleObserver; */
   public final Lazy headerStateLazy;
   /**
    * The same tracker instance that was handed to the Debouncer in the constructor, which lets
    * getGate hand out exactly what the debouncer works on.
    */
   public final StateTracker stateTracker;

   static {
      // The reference names the docId property, with the JVM getter signature getDocId()J for a
      // method that returns long.
      PropertyReference1Impl docIdReference = new PropertyReference1Impl(EditorFragment.class, "docId", "getDocId()J", 0);
      delegatedProperties = new KProperty[]{docIdReference};
   }

   public EditorFragment() {
      // The layout id passed to Fragment lets the platform inflate fragment_compose, so this class
      // has no onCreateView of its own.
      super(R.layout.fragment_compose);
      Object existingValue = null;
      // Binds the argument delegate to the docId property reference at index 0.
      this.docIdDelegate = FragmentArgs.argument(this, null, 3).provideDelegate(this, delegatedProperties[0]);
      // The lazies are only set up here, and nothing is created until a getter reads them.
      this.modelLazy = LazyKt.lazy(new ReaderFactoryLambda(this, 0));
      this.exporterLazy = LazyKt.lazy(new ReaderFactoryLambda(this, 3));
      /* this.lifecycleObserver = new MultiTaskHandler(0, this); (never used, see the field) */
      this.headerStateLazy = LazyKt.lazy(new ReaderFactoryLambda(this, 4));
      LaunchFlowCoroutine flowCoroutine = new LaunchFlowCoroutine(this);
      StateTracker trackerImpl = new StateTracker(0);
      // The debouncer gets the tracker, the values 500 and 100, and a LaunchFlowCoroutine that
      // captures this fragment.
      Debouncer debouncerImpl = new Debouncer(trackerImpl, 500L, 100L, flowCoroutine);
      // The wrapper is the observer registered on the view lifecycle owner LiveData in the next
      // step, so view lifecycle changes reach the debouncer through it.
      DebounceWrapper wrapper = new DebounceWrapper(debouncerImpl);
      // Observes the view lifecycle owner data with this fragment as the owner
      this.getViewLifecycleOwnerLiveData().observe(this, wrapper);
      /* LiveData.observe(this, wrapper) as the compiler inlined it, kept for reference:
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
      */

      this.stateTracker = trackerImpl;
   }

   /** The gate a postponed enter transition waits on: the tracker the debouncer releases. */
   @Override
   public final StateTracker getGate() {
      // The same instance is returned on every call, the one the debouncer updates.
      return this.stateTracker;
   }

   /**
    * Opens a given document. It runs the no-argument constructor first, so the delegate exists
    * before the id is stored through it.
    */
   public EditorFragment(long docId) {
      this();
      KProperty[] properties = delegatedProperties;
      // The long is boxed for the delegate, and getDocId reads it back through Number.longValue.
      this.docIdDelegate.setValue(this, properties[0], (docId));
   }

   /* The recognition dialogs' editor bindings and menu scope wait for their types in app/rec and
      app/dialogs; kept out of the build until then.
   @Override
   public final ViewHolderBinding getEditorBindings() {
      return this.getModel().delegate.getEditorBindings();
   }

   @Override
   public final RecVarEventObserver getMenuScope() {
      // No menu scope is offered; callers get null.
      return null;
   }
   */

   @Override
   public final void onViewStateRestored(Bundle savedInstanceState) {
      // The framework's part runs before any lookup, so it is done even when a view is missing.
      super.onViewStateRestored(savedInstanceState);
      // Editor (kind 1) and export scope (kind 2) lazies are created again on each restore and
      // handed only to HostState. They build their values only if HostState reads them.
      Lazy editorLazy = LazyKt.lazy(new ReaderFactoryLambda(this, 1));
      Lazy exportCoroutineScope = LazyKt.lazy(new ReaderFactoryLambda(this, 2));
      // requireView throws if the fragment has no view yet, so this runs only after the view has
      // been created.
      View view = this.requireView();
      // missingId always holds the id of the lookup currently being tried, so a failed lookup
      // leaves the labelled block with that id ready for the message.
      int missingId = R.id.composeAppBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.composeAppBar);
      // Every failed lookup leaves this block, and the code after it throws with the first missing
      // view's name. For example, a layout without composeFab ends with missingId set to
      // composeFab.
      missing: {
         if (appBar != null) {
            missingId = R.id.composeBottomAppBar;
            BottomAppBar bottomBar = (BottomAppBar) ViewBindings.findChildViewById(view, R.id.composeBottomAppBar);
            if (bottomBar != null) {
               missingId = R.id.composeFab;
               FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.composeFab);
               if (fab != null) {
                  missingId = R.id.composeLangBar;
                  View headerView = ViewBindings.findChildViewById(view, R.id.composeLangBar);
                  if (headerView != null) {
                     // Views inside the language bar are looked up under headerView and tracked in
                     // their own id variable. A missing one is reported by the inner throw.
                     int headerMissingId = R.id.langBarIcon;
                     ImageView headerIcon = (ImageView) ViewBindings.findChildViewById(headerView, R.id.langBarIcon);
                     if (headerIcon != null) {
                        headerMissingId = R.id.langBarLang;
                        TextSwitcher firstSwitcher = (TextSwitcher) ViewBindings.findChildViewById(headerView, R.id.langBarLang);
                        if (firstSwitcher != null) {
                           headerMissingId = R.id.langBarNextLang;
                           TextSwitcher secondSwitcher = (TextSwitcher) ViewBindings.findChildViewById(headerView, R.id.langBarNextLang);
                           if (secondSwitcher != null) {
                              // The language bar root is cast to ConstraintLayout for its binding,
                              // and a different root type would throw ClassCastException.
                              ConstraintLayout headerRoot = (ConstraintLayout) headerView;
                              LangBarBinding headerBinding = new LangBarBinding(headerRoot, headerIcon, firstSwitcher, secondSwitcher);
                              Button extraButton = (Button) ViewBindings.findChildViewById(view, R.id.composeMenu);
                              if (extraButton != null) {
                                 // The space is only checked for presence and is not kept in the
                                 // binding.
                                 if ((Space) ViewBindings.findChildViewById(view, R.id.composeRecSpace) != null) {
                                    TextView infoText = (TextView) ViewBindings.findChildViewById(view, R.id.composeRecStatus);
                                    if (infoText != null) {
                                       Button redoButton = (Button) ViewBindings.findChildViewById(view, R.id.composeRedo);
                                       if (redoButton != null) {
                                          InputView inputView = (InputView) ViewBindings.findChildViewById(view, R.id.composeText);
                                          if (inputView != null) {
                                             FastScrollScrollView scrollView = (FastScrollScrollView) ViewBindings.findChildViewById(view, R.id.composeTextScroll);
                                             if (scrollView != null) {
                                                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.composeToolbar);
                                                if (toolbar != null) {
                                                   ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.composeTts);
                                                   if (iconView != null) {
                                                      Button undoButton = (Button) ViewBindings.findChildViewById(view, R.id.composeUndo);
                                                      if (undoButton != null) {
                                                         ZoomLayout zoomLayout = (ZoomLayout) ViewBindings.findChildViewById(view, R.id.composeZoom);
                                                         if (zoomLayout != null) {
                                                            // The fragment's root view is cast to
                                                            // ConstraintLayout, the binding's root type.
                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                            MainLayoutBinding mainLayoutBinding = new MainLayoutBinding(root, appBar, bottomBar,
                                                                  fab, headerBinding, extraButton, infoText, redoButton,
                                                                  inputView, scrollView, toolbar, iconView, undoButton,
                                                                  zoomLayout);
                                                            // Reading the snackbar anchor goes through getModel,
                                                            // which creates the model holder if nothing has yet.
                                                            View snackbarHelper = this.getModel().getSnackbarAnchor();
                                                            // Every job below uses the view lifecycle, not the
                                                            // fragment's own, so each is bound to this view
                                                            // instance and not to the longer-lived fragment.
                                                            Lifecycle lifecycleOwner = this.getViewLifecycleOwner().getLifecycle();
                                                            HostState viewHolderBinding = new HostState(this, exportCoroutineScope, editorLazy);
                                                            // One session per restored view. Each collector
                                                            // below writes into this same session and shares its
                                                            // binding and state.
                                                            AdSession editorState = new AdSession(mainLayoutBinding, snackbarHelper, lifecycleOwner, viewHolderBinding);
                                                            ReaderViewModel sessionState = this.getSessionState();
                                                            StateFlow wrapper = sessionState.inputInfo;
                                                            // Each state flow is wrapped in ItemWithIcon with
                                                            // the argument 25 before collection, and the
                                                            // undo/redo, doc header and speaking flows get the
                                                            // same value.
                                                            ItemWithIcon itemWithIcon = new ItemWithIcon(wrapper, 25);
                                                            Lifecycle owner = this.getViewLifecycleOwner().getLifecycle();
                                                            // STARTED is the lifecycle state handed to each
                                                            // state and setting collector below.
                                                            Lifecycle.State state = Lifecycle.State.STARTED;
                                                            // launch on the view lifecycle's coroutine scope
                                                            // means the job is cancelled when that lifecycle is
                                                            // destroyed. The input text and selection flow goes
                                                            // to the session.
                                                            BuildersKt.launch(LifecycleKt.getCoroutineScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleCollectCoroutine(itemWithIcon, owner, state, editorState));
                                                            StateFlow undoRedoState = sessionState.undoRedoState;
                                                            ItemWithIcon undoRedoCollector = new ItemWithIcon(undoRedoState, 25);
                                                            Lifecycle undoRedoOwner = this.getViewLifecycleOwner().getLifecycle();
                                                            // Undo and redo availability is collected into the
                                                            // same session by its own job.
                                                            BuildersKt.launch(LifecycleKt.getCoroutineScope(undoRedoOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SecondaryCollectCoroutine(undoRedoCollector, undoRedoOwner, state, editorState));
                                                            StateFlow docHeader = sessionState.docHeader;
                                                            ItemWithIcon docHeaderCollector = new ItemWithIcon(docHeader, 25);
                                                            Lifecycle docHeaderOwner = this.getViewLifecycleOwner().getLifecycle();
                                                            // Doc header values (preview, position, total,
                                                            // delete flag) are collected into the session by a
                                                            // third job.
                                                            BuildersKt.launch(LifecycleKt.getCoroutineScope(docHeaderOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TertiaryCollectCoroutine(docHeaderCollector, docHeaderOwner, state, editorState));
                                                            LifecycleOwner undoActionsOwner = this.getViewLifecycleOwner();
                                                            UndoObserverLambda undoObserver = new UndoObserverLambda(editorState, null);
                                                            // The undoActions and docInfos channels are
                                                            // collected with collectIn. Undo actions go to the
                                                            // session, doc infos to the fragment.
                                                            FlowsKt.collectIn(FlowKt.receiveAsFlow(sessionState.undoActions), undoActionsOwner, undoObserver);
                                                            LifecycleOwner docInfosOwner = this.getViewLifecycleOwner();
                                                            DocInfoLambda docInfoObserver = new DocInfoLambda(this, null);
                                                            // receiveAsFlow hands each channel element to a
                                                            // single collector, so each doc info is consumed
                                                            // once and goes to this fragment rather than the
                                                            // session.
                                                            FlowsKt.collectIn(FlowKt.receiveAsFlow(sessionState.docInfos), docInfosOwner, docInfoObserver);
                                                            RecWorkflowController recController = this.getExporter();
                                                            // This job gets the fragment, the controller and the
                                                            // session, and no lifecycle state is passed to it.
                                                            BuildersKt.launch(LifecycleKt.getCoroutineScope(this.getViewLifecycleOwner().getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedInsertJob(this, recController, editorState));
                                                            StateFlow localeFlow = recController.localeState;
                                                            Lifecycle localeOwner = this.getViewLifecycleOwner().getLifecycle();
                                                            // Locale state from the recording controller is
                                                            // collected into the session.
                                                            BuildersKt.launch(LifecycleKt.getCoroutineScope(localeOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LanguageFlowCollector(localeFlow, localeOwner, state, editorState));
                                                            Lifecycle state1Owner = this.getViewLifecycleOwner().getLifecycle();
                                                            LifecycleCoroutineScope state1Scope = LifecycleKt.getCoroutineScope(state1Owner);
                                                            StateFlow workflowFlow = recController.workflowState;
                                                            // Workflow state from the same controller is
                                                            // collected into the session separately from the
                                                            // locale.
                                                            BuildersKt.launch(state1Scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActionFlowCollector(workflowFlow, state1Owner, state, editorState));
                                                            /* The ads counter reset after a recording (FlowStateCollector over the recorder's and the
                                                               workflow's states) waits for app/rec's state combiner and the ads helper's counter:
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
                                                            */
                                                            // Reading the lazy here creates the speech
                                                            // controller if nothing has needed it before.
                                                            SpeechController speech = (SpeechController)this.headerStateLazy.getValue();
                                                            // The speaking state is wrapped and collected into
                                                            // the session like the view model flows above.
                                                            StateFlow speakingFlow = speech.speakingState;
                                                            ItemWithIcon speakingCollector = new ItemWithIcon(speakingFlow, 25);
                                                            Lifecycle speakingOwner = this.getViewLifecycleOwner().getLifecycle();
                                                            BuildersKt.launch(LifecycleKt.getCoroutineScope(speakingOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SpeakStateCollector(speakingCollector, speakingOwner, state, editorState));
                                                            LifecycleOwner speechOwner = this.getViewLifecycleOwner();
                                                            ReaderLoadLambda readerLoad = new ReaderLoadLambda(this, null);
                                                            // Read-aloud requests come from the speech
                                                            // controller's channel and are handled by
                                                            // ReaderLoadLambda with this fragment.
                                                            FlowsKt.collectIn(FlowKt.receiveAsFlow(speech.readAloudRequests), speechOwner, readerLoad);
                                                            // Tapping the read-aloud icon goes straight to the
                                                            // speech controller, not through the session.
                                                            iconView.setOnClickListener(new speech.ReadAloudClickListener(speech));
                                                            // The settings provider is cast to SettingsStore,
                                                            // and any other implementation would throw
                                                            // ClassCastException here.
                                                            SettingsStore settings = (SettingsStore)this.getDocumentStore();
                                                            DelegatingMutableState textSize = settings.textSizeSetting;
                                                            Lifecycle textSizeOwner = this.getViewLifecycleOwner().getLifecycle();
                                                            // Each setting has its own collector helper and job,
                                                            // all with the same owner state and session, so text
                                                            // size, zoom text size, input lines and button size
                                                            // update independently.
                                                            BuildersKt.launch(LifecycleKt.getCoroutineScope(textSizeOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> LifecycleCollectFirstKt.lifecycleCollectFirst(textSize, textSizeOwner, state, editorState, cont));
                                                            DelegatingMutableState zoomTextSize = settings.zoomTextSizeSetting;
                                                            Lifecycle zoomOwner = this.getViewLifecycleOwner().getLifecycle();
                                                            BuildersKt.launch(LifecycleKt.getCoroutineScope(zoomOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> LifecycleCollectSecondKt.lifecycleCollectSecond(zoomTextSize, zoomOwner, state, editorState, cont));
                                                            Lifecycle inputLinesOwner = this.getViewLifecycleOwner().getLifecycle();
                                                            LifecycleCoroutineScope inputLinesScope = LifecycleKt.getCoroutineScope(inputLinesOwner);
                                                            DelegatingMutableState inputLines = settings.inputLinesSetting;
                                                            BuildersKt.launch(inputLinesScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> LifecycleCollectThirdKt.lifecycleCollectThird(inputLines, inputLinesOwner, state, editorState, cont));
                                                            Lifecycle fabSizeOwner = this.getViewLifecycleOwner().getLifecycle();
                                                            LifecycleCoroutineScope fabSizeScope = LifecycleKt.getCoroutineScope(fabSizeOwner);
                                                            DelegatingMutableState fabSize = settings.fabSizeSetting;
                                                            BuildersKt.launch(fabSizeScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> LifecycleCollectFourthKt.lifecycleCollectFourth(fabSize, fabSizeOwner, state, editorState, cont));
                                                            // Normal exit. Only a failed lookup reaches the code
                                                            // after the labelled block.
                                                            return;
                                                         }
                                                         // Reached only when a lookup fails. Each of these
                                                         // assignments names the view missing at that nesting
                                                         // level before leaving the block.
                                                         missingId = R.id.composeZoom;
                                                         break missing;
                                                      }
                                                      missingId = R.id.composeUndo;
                                                      break missing;
                                                   }
                                                   missingId = R.id.composeTts;
                                                   break missing;
                                                }
                                                missingId = R.id.composeToolbar;
                                                break missing;
                                             }
                                             missingId = R.id.composeTextScroll;
                                             break missing;
                                          }
                                          missingId = R.id.composeText;
                                          break missing;
                                       }
                                       missingId = R.id.composeRedo;
                                       break missing;
                                    }
                                    missingId = R.id.composeRecStatus;
                                    break missing;
                                 }
                                 missingId = R.id.composeRecSpace;
                                 break missing;
                              }
                              missingId = R.id.composeMenu;
                              break missing;
                           }
                        }
                     }
                     // A missing language bar child is named through the bar's own resources.
                     String headerMessage = "Missing required view with ID: "
                           .concat(headerView.getResources().getResourceName(headerMissingId));
                     throw new NullPointerException(headerMessage);
                  }
               }
            }
         }
      }
      // getResourceName turns the int id into its full package:type/name form for the message.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      // Throwing here stops setup, so no collector is ever started against a partial binding.
      throw new NullPointerException(message);
   }

   public final ViewModelHolder getModel() {
      // The first call builds the holder through ReaderFactoryLambda kind 0, and later calls
      // return that same instance.
      return (ViewModelHolder)this.modelLazy.getValue();
   }

   @Override
   public final TtsViewModel getSpeechService() {
      // Delegates to the model holder, so calling this also creates the holder if needed.
      return this.getModel().getSpeechService();
   }

   public final long getDocId() {
      KProperty prop = delegatedProperties[0];
      // The stored value is read as a Number and narrowed to long.
      return ((Number)this.docIdDelegate.getValue(this, prop)).longValue();
   }

   public final RecWorkflowController getExporter() {
      return (RecWorkflowController)this.exporterLazy.getValue();
   }

   public final SettingsProvider getDocumentStore() {
      // Settings come from the model holder, and onViewStateRestored expects a SettingsStore.
      return this.getModel().getSettingsProvider();
   }

   public final ReaderViewModel getSessionState() {
      // Goes through the holder's view model to its state object, whose flows and channels
      // onViewStateRestored collects.
      return this.getModel().getViewModel().state;
   }

   @Override
   public final CoroutineScopeLike getAudioSessionState() {
      // Forwarded from the model holder on every call.
      return this.getModel().getAudioSessionState();
   }

   @Override
   public final ExportSink getExportSink() {
      // Returns the same lazily built controller that getExporter returns.
      return this.getExporter();
   }

   /** The activity's permission workflow (its consent.ConsentManager), for the RECORD_AUDIO request. */
   public final PermissionRequester getPermissionRequester() {
      // requireActivity throws when the fragment is detached, and the activity must implement
      // AdHost or the cast fails. Each call creates a new requester.
      return new PermissionRequester(((AdHost) this.requireActivity()).getConsentManager());
   }
}
