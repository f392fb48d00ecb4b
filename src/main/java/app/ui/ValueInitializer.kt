package app.ui

/**
 * Initializer of [AppUtils.lazyValue]: a failed result whose exception carries [message]
 * (app/dialogs pass it on as a workflow's failure).
 */
class ValueInitializer(private val message: String) : () -> Any? {

    override fun invoke(): Any? = Result.failure<Any?>(Exception(message))
}
