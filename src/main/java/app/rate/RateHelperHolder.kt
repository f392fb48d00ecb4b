package app.rate

/**
 * The rate helper as a property, so that Kotlin owners can implement [RateHelperOwner] with a `val`
 * (Java callers still call getRateHelper()).
 */
interface RateHelperHolder {
    val rateHelper: RateHelperContract
}
