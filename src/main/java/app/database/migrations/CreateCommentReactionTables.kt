/*
 * Upgrades the schema from version 15 to 16 by creating a reaction table tied to comments and a
 * per-member table tied to reactions, each with an index. It then sets the full sync status to
 * URGENT.
 */
package app.database.migrations

import android.content.SharedPreferences
import app.prefs2.EnumPrefDelegate
import androidx.room.migration.Migration
import ch.velsator.boardroom.sync.FullSyncStatus
import androidx.sqlite.db.SupportSQLiteDatabase

class CreateCommentReactionTables(sharedPreferences: SharedPreferences) : Migration(
    15,
    16
) {

    private val fullSyncStatusPreference =
        EnumPrefDelegate(sharedPreferences, FullSyncStatus::class.java, FullSyncStatus.OFF)
    var fullSyncStatus by fullSyncStatusPreference

    override fun migrate(database: SupportSQLiteDatabase) {
        // Each reaction row belongs to one CommentModel row, and when foreign keys are enforced,
        // deleting that comment also deletes its reactions. order is backtick-quoted as an SQL
        // keyword.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS CommentReactionModel (" +
                    "`id` TEXT NOT NULL, " +
                    "`commentId` TEXT NOT NULL, " +
                    "`meetingId` TEXT, " +
                    "`text` TEXT NOT NULL, " +
                    "`order` INTEGER NOT NULL, " +
                    "`dirty` INTEGER NOT NULL, " +
                    "`softDeleted` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`), " +
                    "FOREIGN KEY(`commentId`) REFERENCES `CommentModel`(`commentId`) " +
                    "ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
        // commentId is not a key column here, so this index speeds up lookups and cascades by
        // comment.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_CommentReactionModel_commentId` ON CommentReactionModel (`commentId`)")

        // The composite key (id, memberId) allows one row per member for each reaction. Because id
        // references CommentReactionModel, a cascade from a deleted comment reaches these rows
        // through its reactions.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS CommentReactionMemberModel (" +
                    "`id` TEXT NOT NULL, " +
                    "`commentId` TEXT NOT NULL, " +
                    "`text` TEXT NOT NULL, " +
                    "`order` INTEGER NOT NULL, " +
                    "`memberId` TEXT NOT NULL, " +
                    "`firstName` TEXT NOT NULL, " +
                    "`lastName` TEXT NOT NULL, " +
                    "`profilePicture` TEXT, " +
                    "`dirty` INTEGER NOT NULL, " +
                    "`softDeleted` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`, `memberId`), " +
                    "FOREIGN KEY(`id`) REFERENCES `CommentReactionModel`(`id`) " +
                    "ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
        // The primary key index leads with id, so lookups by memberId alone need this separate
        // index.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_CommentReactionMemberModel_memberId` ON CommentReactionMemberModel (`memberId`)")

        fullSyncStatus = FullSyncStatus.URGENT
    }
}
