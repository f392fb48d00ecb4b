/*
 * Suspend lambda, run with Unit, that hands the current document text to the TTS helper. It always
 * stops speech in progress first. If the text is not blank, it appends one SpeakRequest to the
 * request queue and releases the request signal. invoke runs a fresh copy at once, and the body
 * never suspends.
 */
package app.lifecycle;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import speech.TtsViewModel;
import speech.SpeakRequest;

public final class ReaderLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditorFragment fragment;

    public ReaderLoadLambda(EditorFragment editorFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = editorFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = (Unit) obj;
        ReaderLoadLambda lambda = (ReaderLoadLambda) create(unit, (Continuation) obj2);
        Unit result = Unit.INSTANCE;
        lambda.invokeSuspend(result);
        return result;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReaderLoadLambda(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        EditorFragment editorFragment = this.fragment;
        KProperty[] kPropertyArr = EditorFragment.delegatedProperties;
        ReaderViewModel viewModel = editorFragment.getSessionState();
        TtsViewModel tts = viewModel.ttsHelper;
        // A null inputInfo value or null text becomes the empty string, which is blank, so speech
        // is only stopped and nothing is queued.
        InputInfo value = (InputInfo) viewModel.inputInfo.getValue();
        String str;
        if (value != null) {
            str = value.text;
        } else {
            str = null;
        }
        if (str == null) {
            str = "";
        }
        tts.getClass();
        tts.stop();
        if (!StringsKt.isBlank(str)) {
            synchronized (tts.speakRequests) {
                MutableStateFlow queue = tts.speakRequests;
                Object current;
                // Each attempt builds a new list, the current list plus the request. If another
                // writer changed the queue meanwhile, compareAndSet fails and the loop rereads and
                // retries, so no request is lost.
                while (!queue.compareAndSet(current = queue.getValue(), CollectionsKt.plus((Collection) (List) current, new SpeakRequest(str, true)))) {
                }
            }
            // Released only after the request is in the queue, so whoever acquires requestSignal
            // finds it there.
            tts.requestSignal.release();
        }
        return Unit.INSTANCE;
    }
}
