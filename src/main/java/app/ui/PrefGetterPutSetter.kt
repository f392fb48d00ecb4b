package app.ui

import android.content.SharedPreferences
import callbacks.Callback
import ownership.Owner

/**
 * Kind 1 reads a preference: the value stored under [key] through [reader] (prefs, key), or the
 * lazily made [default] while nothing is stored. Other kinds (value, callback, owner) are not
 * built by the preference layer.
 */
class PrefGetterPutSetter(
    private val key: Any?,
    private val reader: Any?,
    private val default: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    constructor(value: Any?, callback: Callback, owner: Owner, kind: Int) :
        this(value, callback as Any?, owner as Any?, kind)

    override fun invoke(prefs: Any?): Any? {
        check(kind == 1) { "PrefGetterPutSetter kind $kind is not a preference getter" }
        val preferences = prefs as SharedPreferences
        val k = key as String
        return if (preferences.contains(k)) (reader as (Any?, Any?) -> Any?).invoke(preferences, k)
        else (default as Lazy<*>).value
    }
}
