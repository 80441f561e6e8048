/*
 * Upgrades the schema from version 18 to 19 by adding a nullable latestStateChangeText text column
 * to the task, decision and attached-task tables. It then stores FullSyncStatus.URGENT through a
 * property backed by the shared preferences.
 */
package app.database.migrations

import android.content.SharedPreferences
import app.prefs2.EnumPrefDelegate
import androidx.room.migration.Migration
import ch.velsator.boardroom.sync.FullSyncStatus
import androidx.sqlite.db.SupportSQLiteDatabase

class AddLatestStateChangeText(sharedPreferences: SharedPreferences) : Migration(
    18,
    19
) {

    private val fullSyncStatusPreference =
        EnumPrefDelegate(sharedPreferences, FullSyncStatus::class.java, FullSyncStatus.OFF)
    var fullSyncStatus by fullSyncStatusPreference

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE TaskModel ADD COLUMN latestStateChangeText TEXT")
        database.execSQL("ALTER TABLE DecisionModel ADD COLUMN latestStateChangeText TEXT")
        database.execSQL("ALTER TABLE AttachedTaskModel ADD COLUMN latestStateChangeText TEXT")
        // This line runs only after all three ALTER statements succeed, so if one throws, the
        // stored status is left unchanged.
        fullSyncStatus = FullSyncStatus.URGENT
    }
}
