package ads2

import androidx.activity.ComponentActivity

/**
 * Invokes a suspend function with the activity as its argument.
 *
 * @property activity Argument for the function call.
 */
class SuspendInvoker(private val activity: ComponentActivity) {
    suspend fun invoke(body: suspend (ComponentActivity) -> Unit) {
        // The body runs in the caller's coroutine, so its exceptions and cancellation reach the
        // caller.
        body(activity)
    }
}
