package app.periods

/** A billing period of Play's product details, such as P1W, P1M, P3M or P1Y (ISO 8601). */
data class BillingPeriod(val years: Int, val months: Int, val weeks: Int, val days: Int)

private val PERIOD = Regex("P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?")

/** Parses an ISO 8601 period of years, months, weeks and days; throws on any other text. */
fun parseBillingPeriod(text: String): BillingPeriod {
    val match = requireNotNull(PERIOD.matchEntire(text)) { "Wrong billing period: $text" }
    val (years, months, weeks, days) = match.destructured
    return BillingPeriod(
        years.toIntOrNull() ?: 0,
        months.toIntOrNull() ?: 0,
        weeks.toIntOrNull() ?: 0,
        days.toIntOrNull() ?: 0,
    )
}
