package app.rate;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import app.appset.ComponentHolder;
import app.async.BuildersKt;
import app.async.Dispatchers;
import app.async.NonCancellable;
import app.async.scheduling.DefaultScheduler;
import app.coroutines.Continuation;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.delegate.PreferenceProperty;
import app.ext.Extensions;
import app.factory.LazyProvider;
import app.helpers.DurationKt;
import app.lang.SynchronizedLazyImpl;
import app.lang.Unit;
import app.ui.PreferenceDelegates;
import app.reflect.KProperty;
import app.time.Duration;
import app.time.DurationUnit;
import com.google.android.gms.internal.play_billing.C_2;
import valnodex.Intrinsics;
import valnodex.MutablePropertyReference1Impl;
import valnodex.Reflection;

public final class RateHelper implements RateHelperContract {
    /**
     * The order is fixed: index 0 is nextAskTimePref and index 1 is showFallback. The
     * continuations read by position.
     */
    public static final KProperty[] delegatedProperties;
    public final Context context;
    public final PreferenceProperty nextAskTimePref$delegate;
    public final SynchronizedLazyImpl nextAskTimeState;
    public final PreferenceProperty showFallback$delegate;
    public final ComponentHolder syncLimiter;
    public final ComponentHolder asyncLimiter;

    static {
        MutablePropertyReference1Impl nextAskTimeReference = new MutablePropertyReference1Impl(RateHelper.class, "nextAskTimePref", "getNextAskTimePref()J");
        Reflection.factory.getClass();
        delegatedProperties = new KProperty[]{nextAskTimeReference, new MutablePropertyReference1Impl(RateHelper.class, "showFallback", "getShowFallback()Z")};
    }

    /**
     * Both durations are handed to the startup coroutine launched at the end of the constructor.
     */
    public RateHelper(Context context, SharedPreferences prefs, LifecycleOwner owner) {
        int unused = Duration.$r8$clinit;
        long oneDay = DurationKt.toDuration(1, DurationUnit.DAYS);
        long threeHours = DurationKt.toDuration(3, DurationUnit.HOURS);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.context = context;
        // The lifecycle scope ties the startup coroutine to the owner, so it is cancelled when the
        // owner is destroyed.
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(owner);
        this.nextAskTimePref$delegate = PreferenceDelegates.longPreference(prefs, "tech.dravalia.common.rate.RateHelper.nextAskTime", null, 6);
        // Built on first access, and only once even when threads race.
        this.nextAskTimeState = new SynchronizedLazyImpl(new LazyProvider(11, this));
        // The fallback flag defaults to false.
        this.showFallback$delegate = PreferenceDelegates.booleanPreference(prefs, "tech.dravalia.common.rate.RateHelper.showFallback", false, AlwaysTrue.INSTANCE);
        this.syncLimiter = C_2.d(1, 30, false);
        this.asyncLimiter = C_2.d(1, 30, false);
        // Launched last so every preference delegate is assigned before the coroutine can touch
        // them.
        BuildersKt.launch$default(scope, null, null, new RateInitContinuation(owner, this, threeHours, oneDay, null), 3);
    }

    public static final Object saveNextAskTime$suspendImpl(RateHelper h_, long l, Continuation $completion) {
        // The write runs on the default pool under NonCancellable, so a cancelled caller cannot
        // abandon it halfway.
        DefaultScheduler dispatcher = Dispatchers.Default;
        NonCancellable nonCancellable = NonCancellable.INSTANCE;
        Object withContext = BuildersKt.withContext(Extensions.plus(dispatcher, nonCancellable), new SetNextAskTimeContinuation(h_, l, null), $completion);
        // Passes the suspended marker through when the call suspends. Otherwise it reports Unit.
        return withContext != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : withContext;
    }
}
