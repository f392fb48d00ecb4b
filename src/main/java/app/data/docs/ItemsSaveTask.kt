/*
 * Inserts the document row first, then its content rows; exportItems runs this inside
 * runInTransaction.
 */
package app.data.docs

internal suspend fun DocRepository.itemsSaveTask(
    drawerState: DocEntity,
    items: List<HistoryEntity>
) {
    getDatabase().docDao().insert(
        drawerState
    )
    getDatabase().contentDao().insertList(
        items
    )
}
