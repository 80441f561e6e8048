/*
 * Upgrades the schema from version 13 to 14 by creating the AttachedTaskModel table and its roomId
 * index, then sets the full sync status to URGENT through a property backed by the shared
 * preferences.
 */
package app.database.migrations

import android.content.SharedPreferences
import app.prefs2.EnumPrefDelegate
import androidx.room.migration.Migration
import ch.velsator.boardroom.sync.FullSyncStatus
import androidx.sqlite.db.SupportSQLiteDatabase

class CreateAttachedTaskTable(sharedPreferences: SharedPreferences) : Migration(13, 14) {

    private val fullSyncStatusPreference =
        EnumPrefDelegate(sharedPreferences, FullSyncStatus::class.java, FullSyncStatus.OFF)
    var fullSyncStatus by fullSyncStatusPreference

    override fun migrate(database: SupportSQLiteDatabase) {
        // attachedTaskId is the primary key, and order is backtick-quoted because it is an SQL
        // keyword. When foreign keys are enforced, deleting a RoomModel row also deletes its
        // attached tasks, and a NULL roomId is not checked. Room validates the migrated table
        // against its entity, so these columns, types and nullability must match it.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS AttachedTaskModel (" +
                "`attachedTaskId` TEXT NOT NULL, " +
                "`originalTaskId` TEXT NOT NULL, " +
                "`attachedToAgendaItem` TEXT NOT NULL, " +
                "`attachedToMeeting` TEXT NOT NULL, " +
                "`attachedOrder` INTEGER NOT NULL, " +
                "`canEditStatus` INTEGER NOT NULL, " +
                "`dueAt` INTEGER, " +
                "`created` INTEGER, " +
                "`modified` INTEGER, " +
                "`deleted` INTEGER, " +
                "`text` TEXT NOT NULL, " +
                "`hasDate` INTEGER NOT NULL, " +
                "`state` TEXT NOT NULL, " +
                "`stateOrder` INTEGER NOT NULL, " +
                "`order` INTEGER NOT NULL, " +
                "`roomId` TEXT, " +
                "`hasMeetingAccess` INTEGER NOT NULL, " +
                "`hasAssignee` INTEGER NOT NULL, " +
                "`assigneeType` TEXT, " +
                "`assigneeMemberId` TEXT, " +
                "`assigneeUserId` TEXT, " +
                "`assigneeEmail` TEXT, " +
                "`assigneeName` TEXT, " +
                "`agendaItemId` TEXT, " +
                "`agendaItemName` TEXT, " +
                "`eventId` TEXT, " +
                "`eventName` TEXT, " +
                "PRIMARY KEY(`attachedTaskId`), " +
                "FOREIGN KEY(`roomId`) REFERENCES `RoomModel`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
        // Indexes the foreign key column, so lookups and cascades by roomId need not scan the
        // table.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_AttachedTaskModel_roomId` ON AttachedTaskModel (`roomId`)")
        // This line is reached only after both the table and the index exist.
        fullSyncStatus = FullSyncStatus.URGENT
    }
}
