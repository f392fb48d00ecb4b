package app.data.docs

import ru.dravalia.writebyvoice.data.Db

class InsertBlankDocCoroutine(
    private val db: Db,
) {
    suspend fun run() {
        // Fixed id 1 matches the default active doc id in DocRepository.
        db.docDao().insert(
            // mask 8: no position, created is now
            DocEntity(1, "", "", null, 8)
        )
    }
}
