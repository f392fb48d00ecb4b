/*
 * Builds property delegates backed by SharedPreferences for boolean, int, long and string values.
 * Each builder creates a preferences provider, a PrefGetter for the default, and a PrefValueReader
 * and PrefValueWriter of the matching kind. It then hands them to buildPreference, which assembles
 * the PreferenceProperty. If asked, buildPreference also rewrites an already stored value once.
 * For the int and long builders, the 4 bit of the mask swaps the given default for zero.
 */
package app.ui;

import android.content.SharedPreferences;

import java.util.LinkedHashSet;

import app.data.docs.ConstantSupplier;
import app.data.docs.PreferencesProvider;
import app.factory.LazyProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import app.lifecycle.ProviderLambda;
import kotlin.Lazy;
import prefs.PreferenceProperty;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import settings.PrefSetter;

public abstract class PreferenceDelegates {

    /**
     * The only property reference that buildPreference uses. It is passed as the KProperty when
     * the rewrite step reads and writes through the property.
     */
    public static final KProperty[] $$delegatedProperties;

    static {
        MutablePropertyReference0Impl prefReference = new MutablePropertyReference0Impl(PreferenceDelegates.class, "pref", "<v#2>", 1);
        Reflection.mutableProperty0(prefReference);
        $$delegatedProperties = new KProperty[]{prefReference};
        new LinkedHashSet<>();
    }

    public static final PreferenceProperty booleanPreference(SharedPreferences p1, String key, boolean z, Function0<Object> defValueProvider) {
        Intrinsics.checkNotNullParameter(p1, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        PreferencesProvider preferencesProvider = new PreferencesProvider(p1, 1);
        ProviderLambda providerLambda = new ProviderLambda(1, defValueProvider);
        // Boolean preferences are the only typed builder that forwards the caller's rewrite flag.
        // The int and long builders always pass false.
        return buildPreference(preferencesProvider, key, new PrefGetter(providerLambda, key, 0), new PrefValueReader(key, 0), new PrefValueWriter(0), z);
    }

    public static PreferenceProperty intPreference(SharedPreferences p1, String key, Function0<Object> defValueProvider, int mask) {
        // When mask has the 4 bit set, the caller's provider is replaced by zeroInt. With mask 4
        // or 6 the default is Integer 0, while mask 0 or 2 keeps the caller's provider.
        if ((mask & 4) != 0) {
            defValueProvider = DefaultValueProvider.zeroInt;
        }
        Intrinsics.checkNotNullParameter(p1, "<this>");
        Intrinsics.checkNotNullParameter(defValueProvider, "defValueProvider");
        // Int preferences use fixed converters from PrefConverters and never run the rewrite step.
        return createDelegate(new PreferencesProvider(p1, 3), key, new ProviderLambda(2, defValueProvider), PrefConverters.INT_READ, PrefConverters.INT_WRITE, false);
    }

    /**
     * Builds a kind-1 (int) delegate from a caller-supplied default function, read converter and
     * write converter.
     */
    public static final PreferenceProperty createDelegate(Function0<Object> action0, String str, Function1 unaryFunction, Function1 unaryFunction2, Function1 unaryFunction3, boolean z) {
        return buildPreference(action0, str, new PrefGetter(unaryFunction, str, 1), new PrefValueReader(unaryFunction2, str, 1), new PrefValueWriter(1, unaryFunction3), z);
    }

    public static PreferenceProperty longPreference(SharedPreferences p1, String key, ConstantSupplier defValueProvider, int mask) {
        Function0<Object> provider = defValueProvider;
        // Same mask rule as intPreference, except that zeroLong gives Long 0.
        if ((mask & 4) != 0) {
            provider = DefaultValueProvider.zeroLong;
        }
        Intrinsics.checkNotNullParameter(p1, "<this>");
        Intrinsics.checkNotNullParameter(provider, "defValueProvider");
        PreferencesProvider preferencesProvider = new PreferencesProvider(p1, 5);
        ProviderLambda providerLambda = new ProviderLambda(3, provider);
        return buildPreference(preferencesProvider, key, new PrefGetter(providerLambda, key, 2), new PrefValueReader(key, 2), new PrefValueWriter(2), false);
    }

    public static final PreferenceProperty buildPreference(Function0<Object> action0, String str, Function0<Object> action02, Function2 reader, Function3 writer, boolean z) {
        // kotlin lazy evaluates the default and the SharedPreferences source each at most once,
        // with synchronized first access. Neither is touched until first needed, except that the
        // rewrite step below forces the preferences right away.
        Lazy synchronizedLazyX = kotlin.LazyKt.lazy(action02);
        SharedPreferencesProvider sharedPreferencesProvider = new SharedPreferencesProvider(1, action0);
        Lazy synchronizedLazyX2 = kotlin.LazyKt.lazy(sharedPreferencesProvider);
        // The property combines a preferences provider, a getter built from the key, reader and
        // lazy default, and a setter built from the writer and key.
        PreferenceProperty thisRef = new PreferenceProperty(new LazyProvider(8, synchronizedLazyX2), new PrefGetterPutSetter(str, reader, synchronizedLazyX, 1), new PrefSetter(writer, 1, str));
        // an existing value is read and written back once
        if (z && ((SharedPreferences) synchronizedLazyX2.getValue()).contains(str)) {
            KProperty[] properties = $$delegatedProperties;
            Object value = thisRef.getValue(null, properties[0]);
            thisRef.setValue(null, properties[0], value);
        }
        return thisRef;
    }

    public static final PreferenceProperty stringPreference(Function0<Object> action0, String str, Function1 unaryFunction, Function1 unaryFunction2, Function1 unaryFunction3, boolean z) {
        // Kind 3 makes the getter, reader and writer handle string values through the caller's
        // converters.
        return buildPreference(action0, str, new PrefGetter(unaryFunction, str, 3), new PrefValueReader(unaryFunction2, str, 3), new PrefValueWriter(3, unaryFunction3), z);
    }

    /**
     * the name AudioSessionState and SettingsStore give booleanPreference (boolean settings, stored
     * as booleans)
     */
    public static PreferenceProperty stringPreference(SharedPreferences p1, String key, boolean z, Function0<Object> defValueProvider) {
        return booleanPreference(p1, key, z, defValueProvider);
    }

    /**
     * the name AudioSessionState gives the six-argument stringPreference above (values stored as
     * strings through caller-given converters)
     */
    public static PreferenceProperty floatPreference(Function0<Object> action0, String str, Function1 unaryFunction, Function1 unaryFunction2, Function1 unaryFunction3, boolean z) {
        return stringPreference(action0, str, unaryFunction, unaryFunction2, unaryFunction3, z);
    }
}
