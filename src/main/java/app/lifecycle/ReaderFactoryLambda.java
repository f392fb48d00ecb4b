/*
 * Zero-argument factory for the editor fragment, where index picks what it builds. Index 0 gives a
 * ViewModelHolder for the document id, 1 and 2 the maximum and minimum text-size integers, 3 a
 * RecWorkflowController, and any other index a SpeechController. Each call creates a new object
 * from the fragment's state at that moment. The resource lookups need the fragment to be attached.
 */
package app.lifecycle;

import ru.dravalia.writebyvoice.R;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.rec.RecWorkflowController;
import app.rec.WorkflowKt;
import kotlin.reflect.KProperty;
import speech.SpeechController;

public final class ReaderFactoryLambda extends Lambda<Object> implements Function0<Object> {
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
                long docId = editorFragment.getDocId();
                // The id is read once here, so the holder keeps the value the fragment had at this
                // call.
                return new ViewModelHolder(editorFragment, docId);
            }
            case 1:
                return Integer.valueOf(editorFragment.getResources().getInteger(R.integer.text_size_max));
            case 2:
                return Integer.valueOf(editorFragment.getResources().getInteger(R.integer.text_size_min));
            case 3: {
                androidx.lifecycle.Lifecycle lifecycle = editorFragment.getLifecycle();
                // Fails fast if the fragment's lifecycle is null.
                Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
                KProperty[] kPropertyArr = EditorFragment.delegatedProperties;
                // The controller uses the fragment's lifecycle together with the speech session
                // and standard recorder that the view model keeps.
                return new RecWorkflowController(editorFragment, lifecycle, editorFragment.getModel().getViewModel().repository, editorFragment.getModel().getViewModel().standardRecorder);
            }
            default: {
                androidx.lifecycle.Lifecycle lifecycle = editorFragment.getLifecycle();
                Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
                KProperty[] kPropertyArr2 = EditorFragment.delegatedProperties;
                // The speech controller reads the inputInfo text of the session state through two
                // ValueProvider layers.
                StateFlow inputInfo = editorFragment.getSessionState().inputInfo;
                ValueProvider provider = new ValueProvider(inputInfo, 25);
                ValueProvider textProvider = new ValueProvider(provider, 1);
                RecWorkflowController controller = editorFragment.getExporter();
                // Fails fast if the exporter controller is null before its recording-state flow is
                // built.
                Intrinsics.checkNotNullParameter(controller, "<this>");
                // Combines the standard recorder's state and the session's status; distinct drops
                // repeats, so consecutive equal values are not emitted again.
                Flow flow = WorkflowKt.isRecActive(controller);
                // Arguments go in the order fragment, lifecycle, text provider, recording-active
                // flow.
                return new SpeechController(editorFragment, lifecycle, textProvider, flow);
            }
        }
    }
}
