package app.lifecycle;

import app.flow.CombinedFlow;
import app.flow.CoroutineRunner;
import app.flow.FlowStream;
import app.flow.MutableStateHolder;
import app.flow.StateView;
import app.functional.Action0;
import valnodex.KotlinChecks;
import valnodex.Lambda;
import app.recording.ControllerTrigger;
import app.rec.RecWorkflowController;
import app.reflect.KProperty;
import speech.SpeechController;

/**
 * Factory lambda whose index picks what to build; every call makes a new object, with no caching
 * here.
 */
public final class ReaderFactoryLambda extends Lambda implements Action0 {
    public final EditorFragment fragment;
    public final int index;

    public ReaderFactoryLambda(EditorFragment editorFragment, int i) {
        super(0);
        this.index = i;
        this.fragment = editorFragment;
    }

    @Override
    public final Object invoke() {
        EditorFragment editorFragment = this.fragment;
        switch (this.index) {
            case 0: {
                // The view model holder is keyed by the fragment's document id.
                long docId = editorFragment.getDocId2();
                return new ViewModelHolder(editorFragment, docId);
            }
            case 1:
                // Cases 1 and 2 return integer resources as boxed values.
                return Integer.valueOf(editorFragment.getResources().getInteger(2131361803));
            case 2:
                return Integer.valueOf(editorFragment.getResources().getInteger(2131361804));
            case 3: {
                boolean enabled = RecWorkflowController.enabled;
                androidx.lifecycle.z_2 lifecycle = editorFragment.lifecycle;
                KotlinChecks.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
                KProperty[] kPropertyArr = EditorFragment.delegatedProperties;
                // The controller uses the fragment's lifecycle together with the speech session
                // and holder from the model state.
                return new RecWorkflowController(editorFragment, lifecycle, editorFragment.getModel().state.speechSession, editorFragment.getModel().state.holder);
            }
            default: {
                androidx.lifecycle.z_2 lifecycle = editorFragment.lifecycle;
                KotlinChecks.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
                KProperty[] kPropertyArr2 = EditorFragment.delegatedProperties;
                // The speech controller reads the paragraph text of the session state through two
                // ValueProvider layers.
                StateView paragraphs = editorFragment.getSessionState().paragraphFlow;
                ValueProvider provider = new ValueProvider(paragraphs, 25);
                ValueProvider textProvider = new ValueProvider(provider, 1);
                RecWorkflowController controller = editorFragment.getExporter();
                KotlinChecks.checkNotNullParameter(controller, "<this>");
                MutableStateHolder controllerState = (MutableStateHolder) controller.state.flow;
                ControllerTrigger trigger = new ControllerTrigger(3, null);
                StateView progress = controller.progress;
                // Combines the controller state, its progress and a trigger; distinct drops
                // repeats, so consecutive equal values are not emitted again.
                FlowStream flow = CoroutineRunner.distinct(new CombinedFlow(controllerState, progress, trigger));
                return new SpeechController(editorFragment, lifecycle, textProvider, flow);
            }
        }
    }
}
