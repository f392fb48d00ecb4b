package app.nav

import ru.dravalia.writebyvoice.R

/**
 * The menu of a document row (NavDrawerClickListener), in its order: the title of each entry and
 * whether it applies to the row's TabItem. ActionReorderHandler acts on the chosen entry by its
 * ordinal: 0 rename, 1 up, 2 to the top, 3 down, 4 to the bottom, 5 delete. The first row can't
 * move up, the last can't move down.
 */
enum class DocMenuItem(@JvmField val title: Int, @JvmField val predicate: (Any?) -> Boolean) {
    Rename(R.string.doc_rename, { true }),
    MoveUp(R.string.doc_move_up, { !(it as TabItem).isFirst }),
    MoveToTop(R.string.doc_move_to_top, { !(it as TabItem).isFirst }),
    MoveDown(R.string.doc_move_down, { !(it as TabItem).isLast }),
    MoveToBottom(R.string.doc_move_to_bottom, { !(it as TabItem).isLast }),
    Delete(R.string.doc_delete, { true }),
}
