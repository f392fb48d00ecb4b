package app.rec;

import android.os.Bundle;
import android.util.TypedValue;

import java.util.Map;

import J3.KotlinUnit;

import J3.Pair;

import P3.SuspendLambda;

import W3.BinaryFunction;

import X2.ResultKt;

import X3.KotlinChecks;

import L4.AppUtils;

import R4.CheckState;

import N3.Continuation;

import l4.Channel;

public final class RecordAudioPermissionCheck extends SuspendLambda implements BinaryFunction {
    public Object value;
    public final RecWorkflowController owner;

    public RecordAudioPermissionCheck(Continuation continuation, RecWorkflowController owner) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance that carries its own argument. Only Unit is returned,
        // whatever the body produces.
        RecordAudioPermissionCheck check = (RecordAudioPermissionCheck) create((Continuation) obj2, obj);
        KotlinUnit unit = KotlinUnit.INSTANCE;
        check.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        RecordAudioPermissionCheck check = new RecordAudioPermissionCheck(continuation, owner);
        check.value = obj;
        return check;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Pair pair = (Pair) value;
        Map map = (Map) pair.first;
        Bundle bundle = (Bundle) pair.second;
        // Acts only on results of a request whose bundle carries the marker key set to true, and
        // only when record-audio was granted. A null bundle, a missing key or a denial does
        // nothing.
        if (bundle != null && bundle.getBoolean("tech.dravalia.common.rec.RecUiHelper")
                && KotlinChecks.areEqual(map.get("android.permission.RECORD_AUDIO"), Boolean.TRUE)) {
            ((Channel) owner.recorder.channel).send(CheckState.INSTANCE);
            TypedValue typedValue = AppUtils.sTypedValue;
        }
        return KotlinUnit.INSTANCE;
    }
}
