package app.ui

import androidx.drawerlayout.widget.DrawerLayout
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 0 emits, for every value, whether the drawer with [drawerGravity] is open;
 * kind 1 counts values up to [drawerGravity] and forwards the ones after that.
 */
class DrawerCollector private constructor(
    val kind: Int,
    val drawerGravity: Int,
    val downstream: FlowCollector<Any?>,
    val target: Any,
) : FlowCollector<Any?> {
    constructor(counter: Ref.IntRef, count: Int, downstream: FlowCollector<Any?>) :
        this(1, count, downstream, counter)

    constructor(downstream: FlowCollector<Any?>, layout: DrawerLayout, drawerGravity: Int) :
        this(0, drawerGravity, downstream, layout)

    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            val open = (target as DrawerLayout)
                .isDrawerOpen(drawerGravity)
            // Emits false when no drawer is found for drawerGravity.
            downstream.emit(open)
        } else {
            val count = target as Ref.IntRef
            // Until the shared counter reaches drawerGravity, values are dropped; from a zero
            // counter and drawerGravity 2, the third value onward passes.
            if (count.element < drawerGravity) {
                count.element++
            } else {
                downstream.emit(value)
            }
        }
    }
}
