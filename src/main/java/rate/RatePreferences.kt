@file:JvmName("RatePreferences")

package rate

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A long stored in [prefs] under [key]; 0 while nothing is stored. */
fun longPreference(prefs: SharedPreferences, key: String): ReadWriteProperty<Any?, Long> =
    object : ReadWriteProperty<Any?, Long> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Long = prefs.getLong(key, 0L)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
            prefs.edit().putLong(key, value).apply()
        }
    }

/** A boolean stored in [prefs] under [key]; while nothing is stored, [default] gives it (a Boolean). */
fun booleanPreference(prefs: SharedPreferences, key: String, default: () -> Any?): ReadWriteProperty<Any?, Boolean> =
    object : ReadWriteProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
            if (prefs.contains(key)) prefs.getBoolean(key, false) else default() as Boolean

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
            prefs.edit().putBoolean(key, value).apply()
        }
    }
