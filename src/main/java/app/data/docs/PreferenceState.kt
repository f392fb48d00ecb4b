package app.data.docs

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * One setting of [SettingsStore]: a state flow of the value stored under [key], written back to the
 * preferences on every change. The stored value is what [encode] makes of the setting (an Int,
 * Long, Boolean or String); [decode] turns it back. A missing key reads as [defaultValue].
 * [onChange] runs after each change that was written.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class PreferenceState<T> private constructor(
    private val prefs: SharedPreferences,
    private val key: String,
    private val backing: MutableStateFlow<T>,
    private val encode: (T) -> Any,
    private val onChange: ((T) -> Unit)?,
) : MutableStateFlow<T> by backing {

    constructor(
        prefs: SharedPreferences,
        key: String,
        defaultValue: () -> T,
        decode: (Any) -> T,
        encode: (T) -> Any,
        onChange: ((T) -> Unit)? = null,
    ) : this(prefs, key, MutableStateFlow(prefs.all[key]?.let(decode) ?: defaultValue()), encode, onChange)

    /** The same state; the settings' callers read it as `flow` or as `state`. */
    val flow: StateFlow<T>
        get() = this

    val state: StateFlow<T>
        get() = this

    override var value: T
        get() = backing.value
        set(value) {
            if (backing.value != value) {
                backing.value = value
                written(value)
            }
        }

    override suspend fun emit(value: T) {
        this.value = value
    }

    override fun tryEmit(value: T): Boolean {
        this.value = value
        return true
    }

    override fun compareAndSet(expect: T, update: T): Boolean {
        val changed = backing.compareAndSet(expect, update)
        if (changed && expect != update) written(update)
        return changed
    }

    private fun written(value: T) {
        prefs.edit {
            when (val stored = encode(value)) {
                is Int -> putInt(key, stored)
                is Long -> putLong(key, stored)
                is Boolean -> putBoolean(key, stored)
                else -> putString(key, stored.toString())
            }
        }
        onChange?.invoke(value)
    }

    companion object {
        /** A setting stored as itself (Int, Long, Boolean or String). */
        @JvmStatic
        fun <T : Any> plain(prefs: SharedPreferences, key: String, defaultValue: () -> T): PreferenceState<T> =
            @Suppress("UNCHECKED_CAST")
            PreferenceState(prefs, key, defaultValue, { it as T }, { it })
    }
}
