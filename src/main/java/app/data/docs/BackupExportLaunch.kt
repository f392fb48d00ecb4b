package app.data.docs

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.di.AppComponent
import app.media.ExportViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The backup's share (every export kind but BACKUP, which writes a file through ExportFragment):
 * [text] shared as a ".backup.txt" file (DocRepository.exportBackup), run in [activity]'s
 * lifecycle scope.
 */
class BackupExportTask(
    private val activity: FragmentActivity,
    private val text: String,
    private val viewModel: ExportViewModel,
) {
    suspend fun run() {
        AppComponent.get(activity).dataRepository.exportBackup(activity, text, viewModel)
    }

    fun launch(): Job = activity.lifecycleScope.launch { run() }
}
