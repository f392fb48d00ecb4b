/*
 * Passes each received value straight to the wrapped suspending function.
 */
package app.ui

class ForwardCollector(val downstream: suspend (Any?) -> Unit) {
    suspend operator fun invoke(value: Any?) {
        downstream(value)
    }
}
