package app.lifecycle;

import java.util.Collection;
import java.util.List;

import app.collections.ListUtils;
import app.coroutines.Continuation;
import app.continuation.SuspendLambda;
import app.flow.MutableStateHolder;
import app.functional.BinaryFunction;
import app.kotlin.KotlinUnit;
import app.reflect.KProperty;
import app.result.ResultKt;
import app.text.StringUtils;
import speech.TtsViewModel;
import app.tts.Utterance;

/**
 * Stops current speech and queues the current paragraph to be read aloud.
 */
public final class ReaderLoadLambda extends SuspendLambda implements BinaryFunction {
    public final EditorFragment fragment;

    public ReaderLoadLambda(EditorFragment editorFragment, Continuation continuation) {
        this.fragment = editorFragment;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        KotlinUnit unit = (KotlinUnit) obj;
        ReaderLoadLambda lambda = (ReaderLoadLambda) create((Continuation) obj2, unit);
        KotlinUnit result = KotlinUnit.INSTANCE;
        lambda.invokeSuspend(result);
        return result;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // The incoming Unit is ignored, so no value is kept.
        return new ReaderLoadLambda(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        EditorFragment editorFragment = this.fragment;
        KProperty[] kPropertyArr = EditorFragment.delegatedProperties;
        ReaderViewModel viewModel = editorFragment.getSessionState();
        TtsViewModel tts = viewModel.ttsHelper;
        SnapshotValue value = (SnapshotValue) viewModel.paragraphFlow.state.getValue();
        String str;
        if (value != null) {
            str = value.text;
        } else {
            str = null;
        }
        // A missing snapshot or missing text counts as empty.
        if (str == null) {
            str = "";
        }
        tts.getClass();
        // Stops before queueing, so blank text only stops playback.
        tts.stop();
        if (!StringUtils.isBlank(str)) {
            // Appends one utterance under the queue lock; the compare-and-set retries if the list
            // changed in between.
            synchronized (tts.queue) {
                MutableStateHolder queue = tts.queue;
                Object current;
                while (!queue.compareAndSet(current = queue.getValue(), ListUtils.plus((Collection) (List) current, new Utterance(str, true)))) {
                }
            }
            // Signals after the lock is released, so listeners see the new queue.
            tts.signal.notifyChange();
        }
        return KotlinUnit.INSTANCE;
    }
}
