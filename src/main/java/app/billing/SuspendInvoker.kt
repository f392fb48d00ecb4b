/*
 * Runs a suspending block with the held activity as its argument and suspends the caller until the
 * block returns.
 */
package app.billing

import androidx.appcompat.app.AppCompatActivity

internal class SuspendInvoker(
    private val activity: AppCompatActivity
) {
    suspend operator fun invoke(block: suspend (AppCompatActivity) -> Unit) {
        block(activity)
    }
}
