package app.data.docs

import app.billing.StepResult

/** The premium limit check DocRepository asks before it adds documents. */
interface PremiumHelper {
    /** May [count] documents grow by [added]? */
    fun buildMessage(count: Int, added: Int): StepResult
}
