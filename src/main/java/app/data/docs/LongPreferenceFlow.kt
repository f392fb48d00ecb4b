package app.data.docs

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A long preference as a MutableStateFlow: it starts from the stored value (or the default) and
 * every new value is written back under the same key, so it is kept across restarts.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class LongPreferenceFlow private constructor(
    private val pref: SharedPreferences,
    private val key: String,
    private val state: MutableStateFlow<Long>,
) : MutableStateFlow<Long> by state {

    constructor(pref: SharedPreferences, key: String, defaultValue: () -> Long) :
        this(pref, key, MutableStateFlow(if (pref.contains(key)) pref.getLong(key, 0L) else defaultValue()))

    /** The read-only view of this value. */
    val flow: StateFlow<Long>
        get() = this

    override var value: Long
        get() = state.value
        set(value) {
            state.value = value
            pref.edit { putLong(key, value) }
        }

    override suspend fun emit(value: Long) {
        this.value = value
    }

    override fun tryEmit(value: Long): Boolean {
        this.value = value
        return true
    }

    override fun compareAndSet(expect: Long, update: Long): Boolean {
        val changed = state.compareAndSet(expect, update)
        if (changed) pref.edit { putLong(key, update) }
        return changed
    }
}
