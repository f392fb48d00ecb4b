package app.data.docs

import android.app.Application
import android.content.SharedPreferences
import androidx.room.Room
import app.appset.ComponentHolder
import app.billing.StepFailed
import app.billing.StepProceed
import app.billing.StepResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import ru.dravalia.writebyvoice.data.Db

class DocRepository(
    context: Application,
    pref: SharedPreferences,
    private val premiumHelper: ComponentHolder,
) {

    /**
     * The Room database is built on first access, then reused for every DAO call.
     */
    private val dbLazy = lazy {
        Room.databaseBuilder(context, Db::class.java, "db.sqlite").build()
    }

    fun getDatabase(): Db {
        return dbLazy.value
    }

    /**
     * Falls back to id 1 when nothing is stored, the same id InsertBlankDocCoroutine uses.
     */
    val activeDocIdVar = propertyPrefStale(pref, "repo.active_doc_id", valueSupplier = { 1L }).lazyValue()

    suspend fun addDoc(addDocParams: AddDocParams): StepResult {
        val docCount = getDatabase().docDao().countDocs()
        // Checks the current count plus one new doc. A StepFailed is returned unchanged and
        // nothing is inserted.
        val result: StepResult = premiumHelper.buildMessage(docCount.toInt(), 1)
        when (result) {
            is StepFailed -> return result
            is StepProceed -> {
                getDatabase().docDao().insert(
                    DocEntity(
                        id = 0L,
                        content = addDocParams.content,
                        title = addDocParams.rawTitle.trim(),
                        position = Long.MAX_VALUE,
                    )
                )
                return StepProceed()
            }
        }
    }

    suspend fun addDocs(paramsList: ArrayList<AddDocParams>): StepResult {
        val docCount = getDatabase().docDao().countDocs()
        // If the check fails, none of the batch is inserted.
        val result: StepResult = premiumHelper.buildMessage(docCount.toInt(), paramsList.size)
        when (result) {
            is StepFailed -> return result
            is StepProceed -> {
                // go ahead
            }
        }

        // For example, three docs starting at 1000 get 1000, 1001 and 1002.
        var createTime = System.currentTimeMillis()
        getDatabase().docDao().insert(
            paramsList.map { addDocParams ->
                DocEntity(
                    id = 0L,
                    content = addDocParams.content,
                    title = addDocParams.rawTitle.trim(),
                    position = Long.MAX_VALUE,
                    // manual increase value of millis helps to keep docs order from source
                    created = createTime++,
                )
            }
        )
        return StepProceed()
    }

    suspend fun loadDocDetail(id: Long): DocDetailData? {
        // Takes one snapshot. A missing doc returns null without being marked seen.
        val value = getDatabase().docDao().observeDocWithHistory(id).first()
            ?: return null

        getDatabase().docDao().setDocSeenByHuman(id, true)
        return DocData(this, value.doc, value.history)
    }

    fun observeDoc(id: Long): Flow<DocEntity?> {
        return getDatabase().docDao().observeDoc(id)
    }

    fun observeDocs(): Flow<List<DocEntity>>  {
        return getDatabase().docDao().observeDocs()
    }
}
