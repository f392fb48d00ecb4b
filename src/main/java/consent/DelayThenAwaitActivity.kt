/*
 * After a 300 ms pause, hands this component to the holder's forEachAction through
 * ForwardOwnerCollector; the cast fails if the component is not a MainActivity.
 */
package consent

import app.appset.ComponentHolder
import c.k_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ru.dravalia.writebyvoice.MainActivity

class DelayThenAwaitActivity(private val component: k_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(300L)
        val i1 = (component as MainActivity).getComponentRoot().componentHolder as ComponentHolder
        val t = ForwardOwnerCollector(component)
        i1.forEachAction(t)
    }
}
