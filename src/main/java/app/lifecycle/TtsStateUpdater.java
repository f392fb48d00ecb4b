/*
 * Mirrors each SpeakState it receives onto the speech button. The button is activated only while
 * speaking and enabled while speaking or enabled. create stores the value as state, and invoke
 * runs the body at once.
 */
package app.lifecycle;

import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import speech.SpeakState;

public final class TtsStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object state;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SpeakState speakState = (SpeakState) this.state;
        AdSession this_launch = this.holder;
        this_launch.getClass();
        // A null state throws here before the view is touched.
        Intrinsics.checkNotNullParameter(speakState, "tts");
        View composeTts = this_launch.binding.imageView;
        Intrinsics.checkNotNullExpressionValue(composeTts, "composeTts");
        composeTts.setActivated(speakState == SpeakState.Speaking);
        // Example: Speaking gives activated and enabled, Enabled gives enabled only, and any other
        // state clears both.
        composeTts.setEnabled(speakState == SpeakState.Speaking || speakState == SpeakState.Enabled);
        return Unit.INSTANCE;
    }

    public TtsStateUpdater(AdSession adSession, Continuation continuation) {
        super(2, continuation);
        this.holder = adSession;
    }

    public final AdSession holder;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TtsStateUpdater updater = new TtsStateUpdater(this.holder, continuation);
        updater.state = obj;
        return updater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance per value keeps each run's state separate; the result of invokeSuspend
        // is dropped and Unit returned.
        TtsStateUpdater create = (TtsStateUpdater) create(obj, (Continuation) obj2);
        Unit this_launch = Unit.INSTANCE;
        create.invokeSuspend(this_launch);
        return this_launch;
    }
}
