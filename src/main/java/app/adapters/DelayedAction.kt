/*
 * Suspends for the binding's delayMillis and then runs its task. Both casts throw if the binding
 * holds other types or null.
 */
package app.adapters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedAction(
    private val binding: ViewModelBinding
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        delay((binding.delayMillis as Int).toLong())
        (binding.task as TaskFactory).run()
    }
}
