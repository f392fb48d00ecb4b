/*
 * Hands the suspending block, wrapped in a ForwardCollector, to the holder's collectOnce.
 */
package app.ui

class FlowWrapper(
    val flow: app.appset.ComponentHolder,
    val block: suspend (Any?) -> Unit,
) {
    suspend operator fun invoke() {
        flow.collectOnce(ForwardCollector(block))
    }
}
