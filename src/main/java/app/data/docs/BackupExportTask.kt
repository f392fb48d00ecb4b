package app.data.docs

import app.billing.StepFailed
import app.billing.StepProceed
import app.billing.StepResult
import app.data.db.runInTransaction
import app.ui.ShareFileAction
import app.ui.ShareIntents
import app.ui.AppUtils
import app.files.FileNaming
import app.media.ExportViewModel

/**
 * Saves the items in one transaction when the check on the current document count lets it through.
 */
internal suspend fun DocRepository.exportItems(
    drawerState: DocEntity,
    items: List<HistoryEntity>
): StepResult {
    // The check is based on the current document count. On StepFailed nothing is written and that
    // result is returned unchanged.
    return when (val res = premiumHelper.buildMessage(
        getDatabase().docDao().countDocs(), 1)
    ) {
        is StepProceed -> {
            // Both inserts commit or roll back together.
            runInTransaction(
                getDatabase()
            ) { itemsSaveTask(drawerState, items) }
            // A new StepProceed is returned rather than res.
            StepProceed()
        }
        is StepFailed -> res
    }
}

/**
 * Builds the share intent for the backup text file and starts it.
 */
internal suspend fun DocRepository.exportBackup(label: androidx.activity.ComponentActivity, property: String, snapshot: ExportViewModel) {
    // The file name comes from the owner's context, while the share intent uses the context of
    // label.
    val fileName = FileNaming.buildName(AppUtils.getContext(snapshot.fragment), ".backup") + ".txt"
    label.startActivity(
        ShareIntents.createFileShareIntent(
            AppUtils.getContext(label), fileName,
            writer = ShareFileAction(property, 0)
        )
    )
}
