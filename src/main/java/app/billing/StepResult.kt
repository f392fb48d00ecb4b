package app.billing

/**
 * The answer of a premium limit check: go ahead, or stop with the message to show (the upsell).
 */
sealed class StepResult

class StepProceed : StepResult()

class StepFailed(val message: String) : StepResult()
