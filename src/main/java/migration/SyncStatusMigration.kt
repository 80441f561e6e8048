package migration

import android.content.SharedPreferences
import app.prefs2.EnumPrefDelegate
import androidx.room.migration.Migration
import ch.velsator.boardroom.sync.FullSyncStatus
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Version 9 changes no table; the step asks for an urgent full sync so that the stored data is
 * fetched again.
 */
class SyncStatusMigration(sharedPreferences: SharedPreferences) : Migration(8, 9) {

    private val fullSyncStatusPreference =
        EnumPrefDelegate(sharedPreferences, FullSyncStatus::class.java, FullSyncStatus.OFF)
    var fullSyncStatus by fullSyncStatusPreference

    override fun migrate(database: SupportSQLiteDatabase) {
        fullSyncStatus = FullSyncStatus.URGENT
    }
}
