/*
 * Packs several small functions into one class, with t choosing which one invoke runs: ThemeOption
 * from an ordinal, ordinal from an enum, applying a ThemeOption, setting up text-only or
 * summary-row view holders, or reading a KeyedItem's key. The companion holds one ready instance
 * for each t from 0 to 7. Callers must pass the argument type that the branch casts to, or invoke
 * throws.
 */
package app.adapters

import android.widget.ImageView
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder

class DelegateFunctions(
    val count: Int,
    val t: Int
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {

        return when (t) {
            0 -> {
                // values() is indexed by ordinal, so 2 yields the third declared option. An
                // out-of-range number throws ArrayIndexOutOfBoundsException.
                ThemeOption.values()[(p1 as Number).toInt()]
            }
            1 -> (p1 as Enum<*>).ordinal
            2 -> {
                (p1 as ThemeOption).apply()
                // The branch returns Unit explicitly because the function type must return a
                // value.
                Unit
            }
            3 -> {
                val b = (p1 as AdapterDelegateViewHolder<*>)
                val view = b.itemView as TextView
                b.bind(
                    TextUpdater(view, b, 0)
                )
            }
            // t 4 ignores its argument.
            4 -> Unit
            5 -> {
                val b = (p1 as AdapterDelegateViewHolder<*>)
                val view = b.itemView as TextView
                b.bind(
                    TextUpdater(view, b, 1)
                )
            }
            6 -> {
                val b = p1 as AdapterDelegateViewHolder<*>
                val name = b.findViewById<TextView>(R.id.summary_item_title)
                val description = b.findViewById<TextView>(R.id.summary_item_description)
                val icon = b.findViewById<ImageView>(R.id.summary_item_icon)
                // The click listener covers the whole row, not only the title or icon.
                b.itemView.setOnClickListener(
                    ActionClickListener(
                        b,
                        1
                    )
                )
                b.bind(
                    ViewBinder(b, name, description, icon, 3)
                )
            }
            else -> (p1 as KeyedItem).key
        }
    }

    /**
     * stateAt has t 7, which no branch names, so it falls to the else branch and reads a key.
     */
    companion object {
        val themeAt = DelegateFunctions(1, 0)
        val ordinalOf = DelegateFunctions(1, 1)
        val keyAt = DelegateFunctions(1, 2)
        val labelAt = DelegateFunctions(1, 3)
        val iconAt = DelegateFunctions(1, 4)
        val colorAt = DelegateFunctions(1, 5)
        val sizeAt = DelegateFunctions(1, 6)
        val stateAt = DelegateFunctions(1, 7)
    }
}
