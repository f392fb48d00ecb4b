package app.recycler.items

import android.view.View

/** A row type of [app.recycler.ItemsAdapter]: its layout, which items it takes, how it binds them. */
class ItemType(
    val layoutRes: Int,
    val accepts: (Any) -> Boolean,
    val binder: (View, Any) -> Unit,
    val viewType: Enum<*>,
)
