package app.ui

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.activity.ComponentActivity

/**
 * A click that runs one action, picked by [kind]. 0: a toolbar's back icon ([target] the toolbar)
 * goes back, as the system back does (the settings screen returns to the documents).
 */
class ClickActionListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 0) activityOf((target as View).context)?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun activityOf(context: Context): ComponentActivity? = when (context) {
        is ComponentActivity -> context
        is ContextWrapper -> activityOf(context.baseContext)
        else -> null
    }
}
