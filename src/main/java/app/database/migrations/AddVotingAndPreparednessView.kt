/*
 * Upgrades the schema from version 14 to 15 by adding three voting flags to AgendaItemModel. It
 * then recreates the MeetingPreparednessData view, which counts per meeting the agenda items open
 * for voting before the meeting and those still waiting for the user's vote.
 */
package app.database.migrations

import android.content.SharedPreferences
import app.prefs2.EnumPrefDelegate
import androidx.room.migration.Migration
import ch.velsator.boardroom.sync.FullSyncStatus
import androidx.sqlite.db.SupportSQLiteDatabase

class AddVotingAndPreparednessView(sharedPreferences: SharedPreferences) : Migration(
    14,
    15
) {

    private val fullSyncStatusPreference =
        EnumPrefDelegate(sharedPreferences, FullSyncStatus::class.java, FullSyncStatus.OFF)
    @Suppress("Unused")
    private var fullSyncStatus by fullSyncStatusPreference

    override fun migrate(database: SupportSQLiteDatabase) {
        // Add new fields to a table
        database.execSQL("ALTER TABLE AgendaItemModel ADD COLUMN votingEnabledBefore INTEGER NOT NULL DEFAULT 1")
        // SQLite needs a non-null default to add a NOT NULL column, so every existing agenda item
        // gets 1 in all three flags.
        database.execSQL("ALTER TABLE AgendaItemModel ADD COLUMN votingEnabledDuring INTEGER NOT NULL DEFAULT 1")
        database.execSQL("ALTER TABLE AgendaItemModel ADD COLUMN votingEnabledAfter INTEGER NOT NULL DEFAULT 1")

        // Add new view
        database.execSQL("DROP VIEW IF EXISTS `MeetingPreparednessData`")
        // The view is dropped first because CREATE VIEW fails when the name exists. It groups
        // AgendaItemModel by parentMeetingId, aliased meetingId, and isPublished (COUNT(*) > 0) is
        // 1 for every group. Example: a meeting has three items, two of them with allowedToVote
        // and votingEnabledBefore above zero, and one of those two has ownVote 0. That meeting
        // yields votingCount 2 and pendingVotingCount 1; an ownVote of -1 would also count as
        // pending.
        database.execSQL(
            "CREATE VIEW `MeetingPreparednessData` AS SELECT parentMeetingId as meetingId,\n" +
                    "                    COUNT(*) > 0 as isPublished,\n" +
                    "                    SUM(\n" +
                    "                        CASE\n" +
                    "                            WHEN (allowedToVote > 0 AND votingEnabledBefore > 0) THEN 1\n" +
                    "                            ELSE 0\n" +
                    "                        END\n" +
                    "                    ) as votingCount,\n" +
                    "                    SUM(\n" +
                    "                        CASE\n" +
                    "                            WHEN (allowedToVote > 0 AND votingEnabledBefore > 0) AND (AgendaItemModel.ownVote == 0 OR AgendaItemModel.ownVote == -1) THEN 1\n" +
                    "                            ELSE 0\n" +
                    "                        END\n" +
                    "                    ) as pendingVotingCount\n" +
                    "                FROM \n" +
                    "                    AgendaItemModel\n" +
                    "                GROUP BY\n" +
                    "                    meetingId\n         "
        )
    }
}
