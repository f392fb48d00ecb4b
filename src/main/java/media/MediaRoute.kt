package media

/**
 * Where the drawer's Backup & restore row leads (NavCalls.navigate): the choice of an export, by
 * its ExportKind, or an import (BackupRestoreDialog).
 */
class MediaRoute
