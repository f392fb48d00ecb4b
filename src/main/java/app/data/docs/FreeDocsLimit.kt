package app.data.docs

import android.content.Context
import app.billing.StepFailed
import app.billing.StepProceed
import app.billing.StepResult
import app.sync.SumWithinLimitLambda
import ru.dravalia.writebyvoice.R

/**
 * The limit of an unpaid user: at most 10 documents (SumWithinLimitLambda). Past it the add is
 * refused with the premium message, whose format always gets 10.
 */
class FreeDocsLimit(private val context: Context) : PremiumHelper {
    override fun buildMessage(count: Int, added: Int): StepResult {
        return if (SumWithinLimitLambda(count, added).invoke() as Boolean) {
            StepProceed()
        } else {
            StepFailed(context.getString(R.string.docs_limit_message, 10))
        }
    }
}
