package app.data.docs

import app.billing.StepFailed
import app.billing.StepProceed
import app.billing.StepResult
import app.compat.PermsAction
import app.intents.IntentLauncher
import app.ui.ShareFileAction
import app.ui.ShareIntents
import app.ui.AppUtils
import app.media.PlaybackSettings
import app.ui.ActionKey

/**
 * Saves the items in one transaction when the check on the current document count lets it through.
 */
internal suspend fun DocRepository.exportItems(
    drawerState: SwitchState,
    items: List<HistoryEntity>
): StepResult {
    // The check is based on the current document count. On StepFailed nothing is written and that
    // result is returned unchanged.
    return when (val res = premiumHelper.buildMessage(
        database.docDao().countDocs(), 1)
    ) {
        is StepProceed -> {
            // Both inserts commit or roll back together.
            PermsAction.withTransaction(
                database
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
internal suspend fun DocRepository.exportBackup(label: ActionKey, property: String, snapshot: PlaybackSettings) {
    // The file name comes from the owner's context, while the share intent uses the context of
    // label.
    val fileName = AppUtils.getContext(snapshot.owner)
        .getConfigValue(".backup") + ".txt"
    IntentLauncher.start(
        label,
        ShareIntents.createFileShareIntent(
            AppUtils.getContext(label), fileName, snapshot.title, snapshot.subject,
            ShareFileAction.Backup(property
            )
        )
    )
}
