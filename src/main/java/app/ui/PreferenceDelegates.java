package app.ui;

import android.content.SharedPreferences;

import java.util.LinkedHashSet;

import app.data.docs.ConstantSupplier;
import app.data.docs.PreferencesProvider;
import app.factory.LazyProvider;
import app.functional.Action0;
import app.functional.BinaryFunction;
import app.functional.TernaryFunction;
import app.functional.UnaryFunction;
import app.lifecycle.ProviderLambda;
import core.SynchronizedLazy;
import prefs.PreferenceProperty;
import reflect.KProperty;
import valnodex.KotlinChecks;
import valnodex.MutablePropertyReference0;
import valnodex.Reflection;
import settings.PrefSetter;

public abstract class PreferenceDelegates {

    /**
     * holds the one property reference that buildPreference passes to getValue and setValue
     */
    public static final KProperty[] $$delegatedProperties;

    static {
        MutablePropertyReference0 prefReference = new MutablePropertyReference0(PreferenceDelegates.class, "pref", "<v#2>", 1);
        Reflection.factory.getClass();
        $$delegatedProperties = new KProperty[]{prefReference};
        new LinkedHashSet<>();
    }

    public static final PreferenceProperty booleanPreference(SharedPreferences p1, String key, boolean z, Action0 defValueProvider) {
        KotlinChecks.checkNotNullParameter(p1, "<this>");
        KotlinChecks.checkNotNullParameter(key, "key");
        PreferencesProvider preferencesProvider = new PreferencesProvider(p1, 1);
        ProviderLambda providerLambda = new ProviderLambda(1, defValueProvider);
        return buildPreference(preferencesProvider, key, new PrefGetter(providerLambda, key, 0), new PrefValueReader(key, 0), new PrefValueWriter(0), z);
    }

    public static PreferenceProperty intPreference(SharedPreferences p1, String key, Action0 defValueProvider, int mask) {
        // bit 4 of mask swaps in zeroInt, so a null provider passes the check below only with that
        // bit set
        if ((mask & 4) != 0) {
            defValueProvider = DefaultValueProvider.zeroInt;
        }
        KotlinChecks.checkNotNullParameter(p1, "<this>");
        KotlinChecks.checkNotNullParameter(defValueProvider, "defValueProvider");
        return createDelegate(new PreferencesProvider(p1, 3), key, new ProviderLambda(2, defValueProvider), PrefConverters.INT_READ, PrefConverters.INT_WRITE, false);
    }

    /**
     * builds a kind 1 delegate from caller-given converters; intPreference passes INT_READ and
     * INT_WRITE
     */
    public static final PreferenceProperty createDelegate(Action0 action0, String str, UnaryFunction unaryFunction, UnaryFunction unaryFunction2, UnaryFunction unaryFunction3, boolean z) {
        return buildPreference(action0, str, new PrefGetter(unaryFunction, str, 1), new PrefValueReader(unaryFunction2, str, 1), new PrefValueWriter(1, unaryFunction3), z);
    }

    /**
     * same mask rule as intPreference, with zeroLong as the default
     */
    public static PreferenceProperty longPreference(SharedPreferences p1, String key, ConstantSupplier defValueProvider, int mask) {
        Action0 provider = defValueProvider;
        if ((mask & 4) != 0) {
            provider = DefaultValueProvider.zeroLong;
        }
        KotlinChecks.checkNotNullParameter(p1, "<this>");
        KotlinChecks.checkNotNullParameter(provider, "defValueProvider");
        PreferencesProvider preferencesProvider = new PreferencesProvider(p1, 5);
        ProviderLambda providerLambda = new ProviderLambda(3, provider);
        return buildPreference(preferencesProvider, key, new PrefGetter(providerLambda, key, 2), new PrefValueReader(key, 2), new PrefValueWriter(2), false);
    }

    /**
     * The preferences and the default are each created lazily, once; with z false nothing is read
     * during construction
     */
    public static final PreferenceProperty buildPreference(Action0 action0, String str, Action0 action02, BinaryFunction reader, TernaryFunction writer, boolean z) {
        SynchronizedLazy synchronizedLazyX = new SynchronizedLazy(action02);
        SharedPreferencesProvider sharedPreferencesProvider = new SharedPreferencesProvider(1, action0);
        SynchronizedLazy synchronizedLazyX2 = new SynchronizedLazy(sharedPreferencesProvider);
        PreferenceProperty thisRef = new PreferenceProperty(new LazyProvider(8, synchronizedLazyX2), new PrefGetterPutSetter(str, reader, synchronizedLazyX, 1), new PrefSetter(writer, 1, str));
        // an existing value is read and written back once
        if (z && ((SharedPreferences) synchronizedLazyX2.getValue()).contains(str)) {
            KProperty[] properties = $$delegatedProperties;
            Object value = thisRef.getValue(null, properties[0]);
            thisRef.setValue(null, properties[0], value);
        }
        return thisRef;
    }

    /**
     * kind 3 throws on a missing key when read; the contains check keeps the write-back above from
     * reaching that case
     */
    public static final PreferenceProperty stringPreference(Action0 action0, String str, UnaryFunction unaryFunction, UnaryFunction unaryFunction2, UnaryFunction unaryFunction3, boolean z) {
        return buildPreference(action0, str, new PrefGetter(unaryFunction, str, 3), new PrefValueReader(unaryFunction2, str, 3), new PrefValueWriter(3, unaryFunction3), z);
    }
}
