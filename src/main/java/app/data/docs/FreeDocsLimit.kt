package app.data.docs

import android.content.Context
import app.billing.StepFailed
import app.billing.StepProceed
import app.billing.StepResult
import app.sync.SumWithinLimitLambda
import kotlinx.coroutines.flow.StateFlow
import ru.dravalia.writebyvoice.R

/**
 * The limit of an unpaid user: at most 10 documents (SumWithinLimitLambda). Past it the add is
 * refused with the premium message, whose format always gets 10. A purchase lifts it: [purchased]
 * is the premium's purchase state, which di.ActivityComponent hands on from its BillingManager;
 * none yet, or an unknown state, counts as unpaid.
 */
class FreeDocsLimit(private val context: Context) : PremiumHelper {
    @Volatile
    var purchased: StateFlow<Boolean?>? = null

    override fun buildMessage(count: Int, added: Int): StepResult {
        return if (purchased?.value == true || SumWithinLimitLambda(count, added).invoke() as Boolean) {
            StepProceed()
        } else {
            StepFailed(context.getString(R.string.docs_limit_message, 10))
        }
    }
}
