package billing

import app.billing.BillingSource

/** An activity that holds the app's billing: [recordHistory] and the state it collects from it. */
interface BillingHost {
    /** The streams of [recordHistory] that the activity collects, built on first use. */
    val settingsFlow: Lazy<BillingState>

    /** Play Billing: app.billing.BillingManager. */
    val recordHistory: BillingSource
}
