@file:JvmName("DrawerRows")

package app.binding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.nav.ActionReorderHandler
import app.nav.NavDrawerClickListener
import app.controller.DocumentsController
import app.data.docs.DocPreview
import app.nav.DocsHeaderItem
import app.nav.OptionItem
import app.nav.TabItem
import app.nav.TypeMatcher
import com.google.android.material.button.MaterialButton
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import ru.dravalia.writebyvoice.R

// The drawer's row kinds, in the order TabsUpdateCoroutine lists them: the app header, the docs
// header with the count, one row per document, the option rows (Add, Backup & restore, Settings)
// with a divider before Backup & restore. Each row is picked by TypeMatcher's predicate of its kind.

private fun matches(kind: Int): (Any, List<Any>, Int) -> Boolean {
    val matcher = TypeMatcher(3, kind)
    return { item, items, position -> matcher.invoke(item, items, position) as Boolean }
}

/** The app's header at the top of the drawer. */
fun appHeaderRow(): AdapterDelegate<List<Any>> =
    adapterDelegate<Any, Any>(R.layout.drawer_app_header, matches(6)) {}

/** "Documents" with their count. */
fun docsHeaderRow(): AdapterDelegate<List<Any>> =
    adapterDelegate<DocsHeaderItem, Any>(R.layout.drawer_docs_header, matches(3)) {
        val count = findViewById<TextView>(R.id.drawer_docs_count)
        bind { count.text = getString(R.string.drawer_docs_count, item.count) }
    }

/**
 * A document: its title, or the start of its text when it has none (dimmed), marked when it is
 * the active one. A tap opens it. Its menu button (drawer_tab_menu) opens the document menu,
 * whose choices ActionReorderHandler runs.
 */
fun tabRow(controller: DocumentsController, binding: DocumentsBinding): AdapterDelegate<List<Any>> =
    adapterDelegate<TabItem, Any>(R.layout.drawer_tab, matches(2)) {
        val title = findViewById<TextView>(R.id.drawer_tab_title)
        itemView.setOnClickListener { controller.openTab(item.tab) }
        val views = NavDrawerBinding(itemView as ConstraintLayout, findViewById(R.id.drawer_tab_menu), title)
        val onDocAction = ActionReorderHandler(controller.fragment, 0, binding)
        views.button.setOnClickListener(
            NavDrawerClickListener(views, binding.lifecycle, binding.views.drawerLayout, this, onDocAction)
        )
        bind {
            val doc = item.tab.doc
            title.text = titleOf(doc).ifBlank { getString(R.string.drawer_untitled_doc) }
            title.alpha = if (doc.titlePreview.isBlank()) 0.7f else 1.0f
            itemView.isSelected = item.tab.selected
        }
    }

/** An option below the documents: its title and icon; a tap goes to the controller. */
fun optionRow(controller: DocumentsController): AdapterDelegate<List<Any>> =
    adapterDelegate<OptionItem, Any>(R.layout.drawer_option, matches(4)) {
        val button = itemView as MaterialButton
        button.setOnClickListener { controller.onOption(item.option) }
        bind {
            button.setText(item.option.titleRes)
            button.setIconResource(item.option.iconRes)
        }
    }

/** The line between the documents' options and the others. */
fun dividerRow(): AdapterDelegate<List<Any>> =
    adapterDelegate<Any, Any>(R.layout.drawer_divider, matches(5)) {}

/** The title of [doc], or else the first line of its text. */
private fun titleOf(doc: DocPreview): String =
    doc.titlePreview.ifBlank { doc.contentPreview.trim().lineSequence().firstOrNull().orEmpty() }
