package app.data.docs

/** A snapshot of one document and its History rows, taken before the document is deleted. */
interface DocDetailData {
    val doc: DocEntity
    val history: List<HistoryEntity>
}
