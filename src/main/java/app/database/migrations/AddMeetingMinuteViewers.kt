/*
 * Adds a nullable minuteViewers text column to MeetingModel when upgrading from version 21 to 22,
 * and leaves the sync status alone.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddMeetingMinuteViewers : Migration(21, 22) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE MeetingModel ADD `minuteViewers` TEXT")
    }
}
