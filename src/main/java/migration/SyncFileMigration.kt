package migration

import android.content.SharedPreferences
import app.prefs2.EnumPrefDelegate
import androidx.room.migration.Migration
import ch.velsator.boardroom.sync.FullSyncStatus
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds the room setting [column] (a NOT NULL boolean of RoomModel) in the step to [version]; existing
 * rooms get [syncStatus] in it until the full sync that this migration asks for rewrites them.
 */
class SyncFileMigration(
    version: Int,
    private val column: String,
    sharedPreferences: SharedPreferences,
    private val syncStatus: Int = 0
) : Migration(version - 1, version) {

    private val fullSyncStatusPreference =
        EnumPrefDelegate(sharedPreferences, FullSyncStatus::class.java, FullSyncStatus.OFF)
    var fullSyncStatus by fullSyncStatusPreference

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE RoomModel ADD COLUMN `$column` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("UPDATE RoomModel SET `$column` = ?", arrayOf<Any?>(syncStatus))
        fullSyncStatus = FullSyncStatus.URGENT
    }
}
