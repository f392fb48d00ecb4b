package app.data.docs

/**
 * The undo snapshot DocRepository.loadDocDetail returns: the deleted doc and its history, with the
 * repository that can put them back.
 */
class DocData(
    val repository: DocRepository,
    override val doc: DocEntity,
    override val history: List<HistoryEntity>,
) : DocDetailData
