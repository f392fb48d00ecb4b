package app.data.docs

import android.app.Application
import android.content.SharedPreferences
import androidx.room.Room
import app.billing.StepFailed
import app.billing.StepProceed
import app.billing.StepResult
import app.common.StateFlowHolder
import app.ui.DelegatingMutableState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import ru.dravalia.writebyvoice.data.Db

class DocRepository(
    context: Application,
    pref: SharedPreferences,
    internal val premiumHelper: PremiumHelper,
) {

    /**
     * The Room database is built on first access, then reused for every DAO call. A new database
     * file gets its blank first doc (id 1) before the database is handed out.
     */
    private val dbLazy = lazy {
        val isDatabaseExists = context.databaseList().contains("db.sqlite")
        val db = Room.databaseBuilder(context, Db::class.java, "db.sqlite").build()
        if (!isDatabaseExists) runBlocking { InsertBlankDocCoroutine(db).run() }
        db
    }

    fun getDatabase(): Db {
        return dbLazy.value
    }

    /**
     * Falls back to id 1 when nothing is stored, the same id InsertBlankDocCoroutine uses.
     */
    val activeDocIdVar = propertyPrefStale(pref, "repo.active_doc_id", valueSupplier = { 1L }).lazyValue()

    /** The active doc's id as its readers take it: a holder of the state, and the state. */
    @JvmField
    val activeDocId = StateFlowHolder(activeDocIdVar)

    val activeDocFlow: DelegatingMutableState
        get() = activeDocIdVar

    suspend fun addDoc(addDocParams: AddDocParams): StepResult {
        val docCount = getDatabase().docDao().countDocs()
        // Checks the current count plus one new doc. A StepFailed is returned unchanged and
        // nothing is inserted.
        val result: StepResult = premiumHelper.buildMessage(docCount.toInt(), 1)
        when (result) {
            is StepFailed -> return result
            is StepProceed -> {
                getDatabase().docDao().insert(
                    // mask 0: created is now
                    DocEntity(0L, addDocParams.content, addDocParams.rawTitle.trim(), Long.MAX_VALUE, 0)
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
                // manual increase value of millis helps to keep docs order from source
                DocEntity(0L, addDocParams.content, addDocParams.rawTitle.trim(), Long.MAX_VALUE, createTime++)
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
