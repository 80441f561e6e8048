/*
 * Upgrades the schema from version 17 to 18 by creating NoteModel with a roomId index, then sets
 * the full sync status to URGENT.
 */
package app.database.migrations

import android.content.SharedPreferences
import app.prefs2.EnumPrefDelegate
import androidx.room.migration.Migration
import ch.velsator.boardroom.sync.FullSyncStatus
import androidx.sqlite.db.SupportSQLiteDatabase

class CreateNoteTable(sharedPreferences: SharedPreferences) : Migration(
    17,
    18
) {

    private val fullSyncStatusPreference =
        EnumPrefDelegate(sharedPreferences, FullSyncStatus::class.java, FullSyncStatus.OFF)
    var fullSyncStatus by fullSyncStatusPreference

    override fun migrate(database: SupportSQLiteDatabase) {
        // Only noteId is NOT NULL; every other column, isDraft included, accepts NULL. When
        // foreign keys are enforced, deleting a RoomModel row also deletes its notes, and Room
        // checks this table against its entity after migrating.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS NoteModel (" +
                "`noteId` TEXT NOT NULL, " +
                "`roomId` TEXT, " +
                "`text` TEXT, " +
                "`created` INTEGER, " +
                "`modified` INTEGER, " +
                "`isDraft` INTEGER, " +
                "`agendaItemId` TEXT, " +
                "`agendaItemName` TEXT, " +
                "`eventId` TEXT, " +
                "`eventName` TEXT, " +
                "PRIMARY KEY(`noteId`), " +
                "FOREIGN KEY(`roomId`) REFERENCES `RoomModel`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
        // Indexes the foreign key column, so lookups and cascades by roomId avoid a full scan.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_NoteModel_roomId` ON NoteModel (`roomId`)")
        fullSyncStatus = FullSyncStatus.URGENT
    }
}
