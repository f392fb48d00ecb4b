package app.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The changes of a setting as pairs: for each value after the first, the list of the previous and
 * the new value.
 */
fun settingUpdates(setting: Flow<*>): Flow<List<Any?>> = flow {
    var previous: Any? = null
    var first = true
    setting.collect { value ->
        if (!first) emit(listOf(previous, value))
        first = false
        previous = value
    }
}
