package navigation

import androidx.fragment.app.FragmentManager
import media.BackupRestoreDialog
import media.MediaRoute

/** The app's navigation to its routes. */
object NavCalls {
    /** Shows [route]'s screen in [controller], the documents screen's child fragments. */
    fun navigate(controller: FragmentManager, route: MediaRoute) {
        BackupRestoreDialog().show(controller, null)
    }
}
