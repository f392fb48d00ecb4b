/*
 * Applies one schema upgrade step between two versions, choosing the SQL by the version field
 * while the start and end versions go to the superclass. Each case passes its statements to db.e
 * in sequence. Cases 0 and 1 reshape the Docs and History tables, the remaining cases change
 * workspec and related tables, and the default branch covers any version other than 0 to 7.
 */
package app.data.docs;

import android.os.Build;

public final class DocsMigration extends A0.a_2 {
    public final int version;

    public DocsMigration(int startVersion, int endVersion, int version) {
        super(startVersion, endVersion);
        this.version = version;
    }

    @Override
    public final void a(E0.c_2 db) {
        switch (this.version) {
            case 0:
                db.e("ALTER TABLE `Docs` ADD COLUMN `position` INTEGER DEFAULT NULL");
                // The History foreign key cascades updates and deletes from Docs, so removing a
                // doc removes its history; the index on docId below backs that key and the docId
                // IN lookups.
                db.e("CREATE TABLE IF NOT EXISTS `History` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `docId` INTEGER NOT NULL, `docContent` TEXT NOT NULL, `startSel` INTEGER NOT NULL, `endSel` INTEGER NOT NULL, `position` INTEGER NOT NULL, FOREIGN KEY(`docId`) REFERENCES `Docs`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.e("CREATE INDEX IF NOT EXISTS `index_History_docId` ON `History` (`docId`)");
                return;
            case 1:
                // A NOT NULL column added to an existing table needs the DEFAULT '' so current
                // rows get an empty title.
                db.e("ALTER TABLE `Docs` ADD COLUMN `title` TEXT NOT NULL DEFAULT ''");
                return;
            case 2:
                db.e("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Rows are copied out of alarmInfo before it is dropped; reversing these two
                // statements would lose them.
                db.e("INSERT INTO SystemIdInfo(work_spec_id, system_id) SELECT work_spec_id, alarm_id AS system_id FROM alarmInfo");
                db.e("DROP TABLE IF EXISTS alarmInfo");
                db.e("INSERT OR IGNORE INTO worktag(tag, work_spec_id) SELECT worker_class_name AS tag, id AS work_spec_id FROM workspec");
                return;
            case 3:
                // Below SDK 23 this step does nothing, yet the migration still counts as done.
                if (Build.VERSION.SDK_INT >= 23) {
                    db.e("UPDATE workspec SET schedule_requested_at=0 WHERE state NOT IN (2, 3, 5) AND schedule_requested_at=-1 AND interval_duration<>0");
                    return;
                }
                return;
            case 4:
                db.e("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1");
                db.e("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1");
                return;
            case 5:
                db.e("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                return;
            case 6:
                db.e("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec` (`period_start_time`)");
                return;
            case 7:
                db.e("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0");
                return;
            default:
                db.e("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0");
                return;
        }
    }
}
