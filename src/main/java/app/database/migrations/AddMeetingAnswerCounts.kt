/*
 * Upgrades the schema from version 11 to 12 by adding two nullable integer counters to
 * MeetingModel, then sets the full sync status to URGENT through a property backed by the shared
 * preferences.
 */
package app.database.migrations

import android.content.SharedPreferences
import app.prefs2.EnumPrefDelegate
import androidx.room.migration.Migration
import ch.velsator.boardroom.sync.FullSyncStatus
import androidx.sqlite.db.SupportSQLiteDatabase

class AddMeetingAnswerCounts(sharedPreferences: SharedPreferences) : Migration(11, 12) {

    private val fullSyncStatusPreference =
        EnumPrefDelegate(sharedPreferences, FullSyncStatus::class.java, FullSyncStatus.OFF)
    var fullSyncStatus by fullSyncStatusPreference

    override fun migrate(database: SupportSQLiteDatabase) {
        // No default is given, so every existing meeting row gets NULL in both new columns.
        database.execSQL("ALTER TABLE MeetingModel ADD COLUMN unreadAnswers INTEGER")
        database.execSQL("ALTER TABLE MeetingModel ADD COLUMN totalAnswers INTEGER")
        fullSyncStatus = FullSyncStatus.URGENT
    }
}
