package prefs

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value kept in SharedPreferences: [preferences] gives the store, [getter] reads the value from
 * it, [setter] puts a value into an editor of it, which is then applied.
 */
class PreferenceProperty<T>(
    private val preferences: () -> Any?,
    private val getter: (Any?) -> Any?,
    private val setter: (Any?, Any?) -> Any?,
) : ReadWriteProperty<Any?, T> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = getter(preferences()) as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = (preferences() as SharedPreferences).edit()
        setter(editor, value)
        editor.apply()
    }
}
