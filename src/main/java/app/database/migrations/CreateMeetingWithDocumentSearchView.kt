/*
 * A stateless migration from version 5 to 6 that recreates MeetingWithDocumentSearchView, which
 * lists each meeting document with the name, room and timing fields of its meeting.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object CreateMeetingWithDocumentSearchView : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // CREATE VIEW fails if the name already exists, so any earlier view is dropped first.
        database.execSQL("DROP VIEW IF EXISTS `MeetingWithDocumentSearchView`")

        // The LEFT JOIN keeps documents whose meetingId has no MeetingModel row and leaves the
        // meeting columns NULL for them. name is qualified because both tables have that column,
        // and end is quoted because it is a keyword.
        database.execSQL(
            "CREATE VIEW `MeetingWithDocumentSearchView` AS SELECT \n" +
                    "                    MeetingDocumentModel.meetingId,\n" +
                    "                    MeetingModel.name as meetingName,\n" +
                    "                    roomId,\n" +
                    "                    instantStartTimestamp,\n" +
                    "                    start,\n" +
                    "                    `end`,\n" +
                    "                    timezone,\n" +
                    "                    \n" +
                    "                    MeetingDocumentModel.name as documentName, \n" +
                    "                    id as documentId,\n" +
                    "                    mimeType \n" +
                    "                FROM MeetingDocumentModel \n" +
                    "                LEFT JOIN MeetingModel \n" +
                    "                ON MeetingDocumentModel.meetingId = MeetingModel.meetingId"
        )
    }
}
