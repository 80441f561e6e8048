/*
 * Upgrades the schema from version 1 to 2 by adding a nullable created column to
 * MeetingDocumentModel. It then writes FullSyncStatus.URGENT through an enum preference delegate
 * whose fallback value is OFF.
 */
package app.database.migrations

import android.content.SharedPreferences
import app.prefs2.EnumPrefDelegate
import androidx.room.migration.Migration
import ch.velsator.boardroom.sync.FullSyncStatus
import androidx.sqlite.db.SupportSQLiteDatabase

class AddMeetingDocumentCreated(sharedPreferences: SharedPreferences) : Migration(1, 2) {

    private val fullSyncStatusPreference = EnumPrefDelegate(
        preferences = sharedPreferences,
        enumClass = FullSyncStatus::class.java,
        defaultValue = FullSyncStatus.OFF
    )

    /**
     * The by clause sends every read and write of this property to fullSyncStatusPreference.
     */
    var fullSyncStatus by fullSyncStatusPreference

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE MeetingDocumentModel ADD COLUMN created INTEGER")
        fullSyncStatus = FullSyncStatus.URGENT
    }
}
