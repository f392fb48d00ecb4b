/*
 * Suspends until the controller's consent flow emits, returning that first value.
 */
package ads2

import kotlinx.coroutines.flow.first

class ConsentWaitCoroutine(private val manager: FullscreenAdController) {
    suspend operator fun invoke(): Boolean = manager.consentStatus.first()
}
