package app.data.docs

import ru.dravalia.writebyvoice.data.Db

class InsertBlankDocCoroutine(
    private val db: Db,
) {
    suspend fun run() {
        // Fixed id 1 matches the default active doc id in DocRepository.
        db.docDao().insert(
            DocEntity(
                id = 1,
                content = "",
                title = "",
            )
        )
    }
}
