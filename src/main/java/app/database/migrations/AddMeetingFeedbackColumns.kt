/*
 * Upgrades the schema from version 6 to 7 by adding three nullable text columns to MeetingModel,
 * one for the meeting lead and two for feedback data. It then sets the full sync status to URGENT.
 */
package app.database.migrations

import android.content.SharedPreferences
import app.prefs2.EnumPrefDelegate
import androidx.room.migration.Migration
import ch.velsator.boardroom.sync.FullSyncStatus
import androidx.sqlite.db.SupportSQLiteDatabase

class AddMeetingFeedbackColumns(sharedPreferences: SharedPreferences) : Migration(6, 7) {

    private val fullSyncStatusPreference =
        EnumPrefDelegate(sharedPreferences, FullSyncStatus::class.java, FullSyncStatus.OFF)
    var fullSyncStatus by fullSyncStatusPreference

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE MeetingModel ADD COLUMN meetingLead TEXT")
        database.execSQL("ALTER TABLE MeetingModel ADD COLUMN feedbackId TEXT")
        database.execSQL("ALTER TABLE MeetingModel ADD COLUMN feedbackDeeplink TEXT")
        // This line is reached only if all three ALTER statements succeed; existing meetings hold
        // NULL in the new columns.
        fullSyncStatus = FullSyncStatus.URGENT
    }
}
