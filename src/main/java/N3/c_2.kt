/*
 * Stores a coroutine context as a chain of nodes, each pairing one element B with the rest of the
 * context A, and ending in a context that is not a c_2. Lookups check B before moving left, folds
 * visit A before B so elements come out oldest first, and removal rebuilds only the nodes in front
 * of the removed element.
 */
package N3

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

internal class c_2(
    val B: Element,
    val A: CoroutineContext
) : CoroutineContext, Serializable {

    /**
     * Loops instead of recursing, so a long chain uses no extra stack; the first node whose B
     * matches the key wins.
     */
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.B[key]?.let { return it }
            val next = cur.A
            if (next is c_2) cur =
                next else return next[key]
        }
    }

    /**
     * For c_2(z, c_2(y, x)), the operation sees x, then y, then z.
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(A.fold(initial, operation), B)

    override fun minusKey(key: Key<*>): CoroutineContext {
        B[key]?.let { return A }
        val newLeft = A.minusKey(key)
        // Returning this when nothing was removed keeps the chain shared; if the rest of the chain
        // becomes empty, B is returned on its own rather than wrapped in a one-element node.
        return when {
            newLeft === A -> this
            newLeft === EmptyCoroutineContext -> B
            else -> c_2(B, newLeft)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is c_2) return false
        // Both chains must have the same length
        var otherSize = 2
        // The count starts at 2, for the first B and the final tail that is not a c_2, and adds
        // one for each further link.
        var cur: c_2 = other
        while (true) {
            cur = cur.A as? c_2 ?: break
            otherSize++
        }
        var size = 2
        cur = this
        while (true) {
            cur = cur.A as? c_2 ?: break
            size++
        }
        if (otherSize != size) return false
        // Every element of this chain must be found in the other one
        cur = this
        while (true) {
            val element = cur.B
            if (other[element.key] != element) return false
            val next = cur.A
            if (next !is c_2) {
                next as Element
                return other[next.key] == next
            }
            cur = next
        }
    }

    /**
     * Summing the hashes ignores order, which matches equals, since equals compares by key lookup
     * rather than by position.
     */
    override fun hashCode(): Int = A.hashCode() + B.hashCode()

    override fun toString(): String =
        "[" + fold("") { acc, e -> if (acc.isEmpty()) e.toString() else "$acc, $e" } + "]"

}
