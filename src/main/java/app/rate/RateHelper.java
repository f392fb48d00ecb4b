/*
 * Keeps the persisted time at which the app may next ask for a rating, plus a flag for the
 * fallback rate dialog, both stored in SharedPreferences through property delegates. The
 * constructor wires these delegates, a lazily created state flow seeded from the stored time, and
 * two single-slot shared flows. It then starts an initialisation coroutine on the owner's
 * lifecycle scope, and saveNextAskTime$suspendImpl writes a new ask time through
 * SetNextAskTimeContinuation.
 */
package app.rate;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.NonCancellable;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.properties.ReadWriteProperty;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.time.DurationKt;
import kotlin.Lazy;
import kotlin.Unit;
import app.ui.PreferenceDelegates;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class RateHelper implements RateHelperContract {
    /**
     * Property descriptors handed to the delegates' getValue and setValue: index 0 is
     * nextAskTimePref and index 1 is showFallback, and the continuation classes index it the same
     * way.
     */
    public static final KProperty[] delegatedProperties;
    public final Context context;
    public final ReadWriteProperty<Object, Long> nextAskTimePref$delegate;
    public final Lazy nextAskTimeState;
    public final ReadWriteProperty<Object, Boolean> showFallback$delegate;
    public final MutableSharedFlow<RateHelper> syncLimiter;
    public final MutableSharedFlow<RateHelper> asyncLimiter;

    static {
        MutablePropertyReference1Impl nextAskTimeReference = new MutablePropertyReference1Impl(RateHelper.class, "nextAskTimePref", "getNextAskTimePref()J", 0);
        Reflection.mutableProperty1(nextAskTimeReference);
        delegatedProperties = new KProperty[]{nextAskTimeReference, new MutablePropertyReference1Impl(RateHelper.class, "showFallback", "getShowFallback()Z", 0)};
    }

    public RateHelper(Context context, SharedPreferences prefs, LifecycleOwner owner) {
        long oneDay = DurationKt.toDuration(1, DurationUnit.DAYS);
        long threeHours = DurationKt.toDuration(3, DurationUnit.HOURS);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.context = context;
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(owner);
        this.nextAskTimePref$delegate = PreferenceDelegates.longPreference(prefs, "tech.dravalia.common.rate.RateHelper.nextAskTime", null, 6);
        // Lazy, so the preference is read only when the state is first used, and the flow's
        // initial value is taken from prefs that one time.
        this.nextAskTimeState = LazyKt.lazy(() -> StateFlowKt.MutableStateFlow(nextAskTimePref$delegate.getValue(this, delegatedProperties[0])));
        // The fallback flag defaults to true: the rate dialog may be shown until the user rates.
        this.showFallback$delegate = PreferenceDelegates.booleanPreference(prefs, "tech.dravalia.common.rate.RateHelper.showFallback", false, AlwaysTrue.INSTANCE);
        // A replay of one with no extra buffer and DROP_OLDEST keeps only the latest emission, so
        // emitting never suspends.
        this.syncLimiter = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
        this.asyncLimiter = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
        // Started last, so every field is already assigned when the coroutine receives this; it
        // runs in the owner's lifecycle scope and is given the three-hour and one-day durations.
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RateInitContinuation(owner, this, threeHours, oneDay));
    }

    public static final Object saveNextAskTime$suspendImpl(RateHelper h_, long l, Continuation $completion) {
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        NonCancellable nonCancellable = NonCancellable.INSTANCE;
        // The Default dispatcher plus NonCancellable lets the preference write finish even if the
        // caller's coroutine is cancelled meanwhile.
        Object withContext = BuildersKt.withContext(dispatcher.plus(nonCancellable), new SetNextAskTimeContinuation(h_, l, null), $completion);
        // Passes COROUTINE_SUSPENDED through when withContext suspended; any other result
        // completes the call as Unit.
        return withContext != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : withContext;
    }
}
