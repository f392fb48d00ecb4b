package app.factory

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Makes a lazily built value by [kind] from [owner]: 8 the value of the Lazy [owner] (the
 * preferences of a PreferenceDelegates delegate), 12 the session-state slot of AudioSessionState
 * (a state holding null until set).
 */
class LazyProvider(private val kind: Int, private val owner: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        8 -> (owner as Lazy<*>).value
        12 -> MutableStateFlow<Any?>(null)
        else -> throw IllegalArgumentException("LazyProvider kind $kind")
    }
}
