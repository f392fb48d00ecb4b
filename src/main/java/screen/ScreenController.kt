package screen

import androidx.activity.ComponentActivity
import app.ui.AppUtils

/** The activity's screen: whether it is kept on (Window FLAG_KEEP_SCREEN_ON, AppUtils.setKeepScreenOn). */
class ScreenController(private val activity: ComponentActivity) {

    var keepScreenOn: Boolean = false
        set(value) {
            field = value
            AppUtils.setKeepScreenOn(activity, value)
        }
}
