package compat

import android.app.Activity
import androidx.activity.OnBackPressedCallback

/**
 * Android 10 fix for the task root: a back press that nothing else handles finishes the activity
 * with finishAfterTransition, instead of the default path that leaks the activity on that release.
 */
class RootBackCallback(private val activity: Activity) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        activity.finishAfterTransition()
    }
}
