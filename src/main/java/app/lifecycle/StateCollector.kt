/*
 * Casts each collected value to DocHistory and forwards it onward.
 */
package app.lifecycle

class StateCollector(private val collector: suspend (DocHistory) -> Unit) {
    suspend fun collect(value: Any?) {
        collector(value as DocHistory)
    }
}
