package app.data.docs

import android.content.SharedPreferences
import app.ui.DelegatingMutableState
import app.ui.FlowDelegates
import app.lifecycle.ProviderLambda
import app.ui.PrefGetter
import app.ui.PrefValueReader
import app.ui.PrefValueWriter
import app.ui.PreferenceDelegates
import prefs.PreferenceProperty
import kotlin.properties.ReadWriteProperty

/**
 * A long preference under [key], read and written like PreferenceDelegates.longPreference;
 * [valueSupplier] gives the value while nothing is stored.
 */
fun propertyPrefStale(pref: SharedPreferences, key: String, valueSupplier: () -> Long): PreferenceProperty<Any?> =
    PreferenceDelegates.buildPreference(
        PreferencesProvider(pref, 5), key, PrefGetter(ProviderLambda(3, valueSupplier), key, 2),
        PrefValueReader(key, 2), PrefValueWriter(2), false,
    )

/** This preference as a state whose writes are stored (FlowDelegates.lazyValue). */
fun ReadWriteProperty<Any?, *>.lazyValue(): DelegatingMutableState = FlowDelegates.lazyValue(this)
