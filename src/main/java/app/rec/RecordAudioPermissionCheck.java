/*
 * Suspend lambda that handles one permission result, a pair of a permission-to-granted map and an
 * optional Bundle. It emits StartRequested into the owner recorder's channel only when the bundle
 * carries the workflow flag as true and RECORD_AUDIO maps to TRUE. invoke builds a fresh instance
 * through create, runs it synchronously and returns Unit.
 */
package app.rec;

import android.os.Bundle;
import android.util.TypedValue;

import java.util.Map;

import kotlin.Unit;

import kotlin.Pair;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import adloader.StartRequested;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class RecordAudioPermissionCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final RecWorkflowController owner;

    public RecordAudioPermissionCheck(Continuation continuation, RecWorkflowController owner) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RecordAudioPermissionCheck check = (RecordAudioPermissionCheck) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        check.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RecordAudioPermissionCheck check = new RecordAudioPermissionCheck(continuation, owner);
        // Each run gets its own instance holding the pair it was invoked with.
        check.value = obj;
        return check;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Pair pair = (Pair) value;
        Map map = (Map) pair.getFirst();
        Bundle bundle = (Bundle) pair.getSecond();
        // A null bundle, a missing or false flag, or a RECORD_AUDIO value of false or absent all
        // end without emitting; tryEmit does not suspend.
        if (bundle != null && bundle.getBoolean("tech.dravalia.common.rec.RecUiHelper")
                && Intrinsics.areEqual(map.get("android.permission.RECORD_AUDIO"), Boolean.TRUE)) {
            ((MutableSharedFlow) owner.recorder.getChannel()).tryEmit(StartRequested.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
