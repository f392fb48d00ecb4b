package app.data.docs

internal suspend fun DocRepository.itemsSaveTask(
    drawerState: SwitchState,
    items: List<HistoryEntity>
) {
    // The document row is written before its items. exportItems runs both inside one transaction.
    database.docDao().insert(
        drawerState
    )
    database.contentDao().insertList(
        items
    )
}
