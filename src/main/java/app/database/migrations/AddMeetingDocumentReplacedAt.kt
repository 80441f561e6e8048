/*
 * A stateless singleton migration from version 4 to 5 that adds a nullable replacedAt integer
 * column to MeetingDocumentModel; SQLite accepts ADD without the COLUMN keyword.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object AddMeetingDocumentReplacedAt : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE MeetingDocumentModel ADD `replacedAt` INTEGER")
    }
}
