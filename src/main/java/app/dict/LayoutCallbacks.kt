/*
 * Two-argument callbacks picked by kind. Two kinds return a fixed key string for a pair of items.
 * Three kinds apply window insets to a view, either as padding or on top of the view's original
 * margins. The last inflates a layout for a parent without attaching it. The companion holds one
 * shared instance per kind.
 */
package app.dict

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.adapters.SettingsItem
import app.insets.applyPadding
import kotlin.jvm.internal.Lambda

class LayoutCallbacks(
    arity: Int,
    private val kind: Int
) : Lambda<Any?>(arity),
    (Any?, Any?) -> Any?
{

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when(kind) {
            // Both items are only cast, so a wrong type throws ClassCastException; the result does
            // not depend on them.
            0 -> {
                p1 as SettingsItem
                p2 as SettingsItem
                "dict_list"
            }
            // Example: insets of left 0, top 40, right 0, bottom 96 pad the left and right by 0
            // and the bottom by 96; the top inset of 40 is not applied.
            1 -> {
                val view = p1 as RecyclerView
                val insets = p2 as Insets
                view.applyPadding(left = insets.left, right = insets.right, bottom = insets.bottom)
                Unit
            }
            // The reverse of kind 1: the top inset is applied and the bottom inset is skipped.
            2 -> {
                val view = p1 as View
                val insets = p2 as Insets
                view.applyPadding(left = insets.left, top = insets.top, right = insets.right)
                Unit
            }
            3 -> {
                val view = p1 as View
                val insets = p2 as Insets
                // The view's original margins are kept in this tag
                val rect = view.getTag(2131296803) as Rect
                view.updateLayoutParams<ViewGroup.LayoutParams> {
                    // Layout params without margins are left as they are.
                    if (this is ViewGroup.MarginLayoutParams) {
                        // Example: an original left margin of 16 with an inset of 24 gives a
                        // leftMargin of 40; the top margin is not changed.
                        leftMargin = rect.left + insets.left
                        rightMargin = rect.right + insets.right
                        bottomMargin = rect.bottom + insets.bottom
                    }
                }
                view.parent?.requestLayout()
                Unit
            }
            4 -> {
                p1 as ConditionsItem
                p2 as ConditionsItem
                "conditions"
            }
            else -> {
                // p2 is a layout resource id, and the parent only supplies layout params; the
                // caller must add the returned view itself.
                val parent = p1 as ViewGroup
                LayoutInflater.from(parent.context).inflate(
                    (p2 as Number).toInt(),
                    parent,
                    false
                )
            }
        }
    }

    companion object {
        val DICT_LIST = LayoutCallbacks(2, 0)

        val RECYCLER_INSETS = LayoutCallbacks(2, 1)

        val VIEW_INSETS = LayoutCallbacks(2, 2)

        val MARGIN_INSETS = LayoutCallbacks(2, 3)

        val CONDITIONS = LayoutCallbacks(2, 4)

        val ITEM_INFLATER = LayoutCallbacks(2, 5)
    }
}
