package app.data.docs

import kotlinx.coroutines.flow.firstOrNull

internal suspend fun DocRepository.entriesRefreshTask(
    docId: Long,
    text: String?,
    title: String?,
    content: List<HistoryRecord>?
) {
    // Stop if the document doesn't exist
    getDatabase().docDao().observeDoc(docId).firstOrNull()
        ?: return

    // Update the document's content and title if provided
    text?.let {
        getDatabase().docDao().updateContent(
            docId, text)
    }

    title?.let {
        getDatabase().docDao().updateTitle(
            docId, title
        )
    }

    // Replace the document's items if provided
    content?.let {
        // Old items are deleted even when content is empty, so an empty list clears the document.
        // A null content leaves its items untouched.
        getDatabase().contentDao().deleteByDoc(docId)
        if (content.isNotEmpty()) {
            // Create doc content entities from history list content
            val entities = content.mapIndexed { index, listing ->
                HistoryEntity(
                    0L,
                    docId,
                    listing.text,
                    listing.startSel,
                    listing.endSel,
                    index
                )
            }
            // Each entity stores its index in content, so the list order is kept, starting from 0.
            getDatabase().contentDao().insertList(entities)
        }
    }
}
