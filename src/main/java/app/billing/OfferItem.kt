package app.billing

/** One row of the premium sheet: an offer's title, its feature lines and its footnotes. */
data class OfferItem(val id: String, val title: String, val features: List<String>, val notes: List<String>)

/** Whether a list item is an [OfferItem] (the sheet's row type; [kind] 3 is the offer row). */
class OfferItemCheck(private val kind: Int) : (Any) -> Boolean {
    override fun invoke(item: Any): Boolean = item is OfferItem
}

/** The sheet's view setups: the offer rows' view type, and the window insets of the sheet. */
enum class DialogViewSetup { OFFER_VIEW, WINDOW_INSETS }

/** The activity or fragment that holds the billing the premium sheet reads. */
interface Host {
    val billing: BillingManager
}

/** The ids of the products that are purchased. */
interface PurchaseStore {
    fun purchases(): kotlinx.coroutines.flow.Flow<List<String>>
}
