/*
 * Saves text for the fragment's entryId as a coroutine body. On the first entry it fetches the
 * entry repository from the fragment's component. When text is present, it runs a
 * SaveEntryTransaction through Extensions.withTransaction on the repository's database. If that
 * suspends, the resume enters with label 1, rethrows any failure and finishes with Unit.
 */
package app.nav

import flows.FlowCalls
import ru.dravalia.writebyvoice.data.Db
import storage.SaveEntryTransaction
import util.Extensions
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class DbWriteCoroutine(
    val fragment: EntryFragment,
    val text: String?,
    completion: Continuation<Any?>?
) :
    SuspendLambda(2, completion),
    Function2<Any?, Continuation<Any?>, Any?> {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return DbWriteCoroutine(fragment, text, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as DbWriteCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val repository = fragment.component.entryRepository()
                val entryId = fragment.entryId
                // Set before the branch; the null-text path and a write that does not suspend both
                // return Unit right away, so only a suspended write is ever resumed in the label 1
                // branch.
                label = 1

                // Nothing is written without text
                val outcome: Any? = if (text != null) {
                    val db: Db = repository.db()
                    val transaction = SaveEntryTransaction(repository, entryId, null, text, null, null)
                    val written = Extensions.withTransaction(db, transaction, this)
                    // Any value returned by a write that did not suspend is dropped in favour of
                    // Unit.
                    if (written !== COROUTINE_SUSPENDED) Unit else written
                } else {
                    Unit
                }
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }

            1 -> {
                result.getOrThrow()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
