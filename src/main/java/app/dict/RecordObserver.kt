/*
 * Calls showAction on the host MainActivity's actionTarget with an ActionWrapper built around the
 * lifecycle2 callback.
 */
package app.dict

import app.core.ActionWrapper
import app.messages.showAction
import ru.dravalia.writebyvoice.MainActivity

suspend fun observeRecord(
    lifecycle: DictRecordHost,
    lifecycle2: () -> Unit,
) {
    val host = (lifecycle.parentFragment ?: lifecycle.activity) as MainActivity
    showAction(host.actionTarget, ActionWrapper(8, lifecycle2))
}
