package app.files

import android.content.Context
import app.ui.AppUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Names of the files the app writes for the user. */
object FileNaming {
    /**
     * The app's label and the current date and time, then [extension]: "Write by voice
     * 2026-12-16 05-53.backup". No characters that file systems refuse.
     */
    @JvmStatic
    fun buildName(context: Context, extension: String): String {
        val time = SimpleDateFormat("yyyy-MM-dd HH-mm", Locale.US).format(Date())
        return AppUtils.getAppLabel(context).replace(Regex("[\\\\/:*?\"<>|]"), "_") + " " + time + extension
    }
}
