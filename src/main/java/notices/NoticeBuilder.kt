package notices

import android.view.View

/**
 * What a notice (a snackbar) shows, filled by ProviderLambda's notice kinds: its text, one action
 * button and how long it stays ([duration] as Snackbar's LENGTH_*; -2 indefinite).
 */
class NoticeBuilder {
    @JvmField var duration: Int = 0
    var text: Int = 0
        private set
    var actionText: Int = 0
        private set
    var action: View.OnClickListener? = null
        private set

    fun setText(resId: Int) {
        text = resId
    }

    fun setAction(resId: Int, listener: View.OnClickListener) {
        actionText = resId
        action = listener
    }
}
