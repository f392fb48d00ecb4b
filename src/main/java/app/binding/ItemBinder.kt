package app.binding

import android.view.View
import android.widget.TextView
import app.billing.OfferItem
import ru.dravalia.writebyvoice.R

/**
 * Binds an offer row ([kind] 2): its title, its features one a line, its footnotes (hidden when
 * none); a tap on the row goes to [onClick].
 */
class ItemBinder(private val onClick: (Any) -> Unit, private val kind: Int) : (View, Any) -> Unit {
    override fun invoke(view: View, item: Any) {
        item as OfferItem
        view.findViewById<TextView>(R.id.offer_title).text = item.title
        view.findViewById<TextView>(R.id.offer_features).text = item.features.joinToString("\n")
        val notes = view.findViewById<TextView>(R.id.offer_notes)
        notes.text = item.notes.joinToString("\n")
        notes.visibility = if (item.notes.isEmpty()) View.GONE else View.VISIBLE
        view.setOnClickListener { onClick(item) }
    }
}
