/*
 * Invokes the given action with the stored k_2 value, returning nothing.
 */
package consent

import c.k_2

class ActivityForwardCollector(val `$activity`: k_2) : suspend (suspend (k_2) -> Unit) -> Unit {
    override suspend fun invoke(action: suspend (k_2) -> Unit) {
        action(`$activity`)
    }
}
