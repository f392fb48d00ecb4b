/*
 * Runs the history DAO's purge for one doc id through the repository's shared database.
 */
package app.data.docs

class PurgeDocsCoroutine(
    private val repo: DocRepository,
    private val docId: Int,
) {
    suspend fun run() {
        repo.getDatabase().historyDao().purgeHistory(docId = docId)
    }
}
