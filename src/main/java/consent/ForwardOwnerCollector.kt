/*
 * Invokes the given action with the stored owner value, returning nothing.
 */
package consent

import c.k_2

class ForwardOwnerCollector(val `$owner`: k_2) : suspend (suspend (k_2) -> Unit) -> Unit {
    override suspend fun invoke(action: suspend (k_2) -> Unit) {
        action(`$owner`)
    }
}
