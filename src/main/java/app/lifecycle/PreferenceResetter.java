/*
 * A suspend lambda that resets the host helper's counter to 0 when the helper was active, the
 * counter had reached 10 or more and UiUtils.isReady agrees. It then marks the helper inactive.
 * create stores the first argument as state, and invoke runs the body once at once.
 */
package app.lifecycle;

import app.delegates.ValueDelegate;
import app.results.ResultUtils;
import app.sync.AdHelperDelegate;
import app.util.UiUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

public final class PreferenceResetter extends SuspendLambda implements Function2 {

    public Object state;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        ((Boolean) this.state).getClass();
        KProperty[] kPropertyArr = EditorFragment.delegatedProperties;
        AdHelperDelegate helper = this.holder.getModel().helper.getHostHelper();
        if (helper.active) {
            KProperty[] properties = AdHelperDelegate.delegatedProperties;
            KProperty property = properties[0];
            ValueDelegate counter = helper.counter;
            // Example: counter 12 with isReady true becomes 0; counter 9, or isReady false, leaves
            // it as it was.
            if (((Number) counter.getValue(helper, property)).intValue() >= 10 && UiUtils.isReady(helper)) {
                counter.setValue(helper, properties[0], 0);
            }
        }
        // active is cleared even when the counter was left alone, so the reset check runs again
        // only after something sets active.
        helper.active = false;
        return Unit.INSTANCE;
    }

    public PreferenceResetter(EditorFragment helperDelegate, Continuation continuation) {
        super(2, continuation);
        this.holder = helperDelegate;
    }

    public final EditorFragment holder;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PreferenceResetter preferenceResetter = new PreferenceResetter(this.holder, continuation);
        preferenceResetter.state = obj;
        return preferenceResetter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PreferenceResetter create = (PreferenceResetter) create(obj, (Continuation) obj2);
        Unit this_launch = Unit.INSTANCE;
        // invokeSuspend runs directly with Unit as input and its result is dropped, so invoke
        // returns Unit whatever the body did.
        create.invokeSuspend(this_launch);
        return this_launch;
    }
}
