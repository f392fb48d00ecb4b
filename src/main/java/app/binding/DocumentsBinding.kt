package app.binding

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.controller.DocumentsController
import app.items.ItemsStore

/**
 * The documents screen's views with the drawer's list: [itemsAdapter] shows the rows that
 * TabsUpdateCoroutine submits, and the rows' taps go to [controller].
 */
class DocumentsBinding(
    @JvmField val views: DocumentsPageViews,
    @JvmField val lifecycle: Lifecycle,
    @JvmField val controller: DocumentsController,
) {
    @JvmField
    val itemsAdapter = ItemsStore(
        lifecycle,
        appHeaderRow(),
        docsHeaderRow(),
        tabRow(controller, this),
        optionRow(controller),
        dividerRow(),
    )

    init {
        views.docList.layoutManager = LinearLayoutManager(views.root.context)
        views.docList.adapter = itemsAdapter
    }
}
