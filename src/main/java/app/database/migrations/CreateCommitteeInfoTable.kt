/*
 * Upgrades the schema from version 3 to 4 by creating CommitteeInfoModel with an index on
 * committee, then sets the full sync status to URGENT.
 */
package app.database.migrations

import android.content.SharedPreferences
import app.prefs2.EnumPrefDelegate
import androidx.room.migration.Migration
import ch.velsator.boardroom.sync.FullSyncStatus
import androidx.sqlite.db.SupportSQLiteDatabase

class CreateCommitteeInfoTable(sharedPreferences: SharedPreferences) : Migration(3, 4) {

    private val fullSyncStatusPreference =
        EnumPrefDelegate(sharedPreferences, FullSyncStatus::class.java, FullSyncStatus.OFF)
    var fullSyncStatus by fullSyncStatusPreference

    override fun migrate(database: SupportSQLiteDatabase) {
        // The composite key allows one row per committee for each agenda item. When foreign keys
        // are enforced, deleting an AgendaItemModel row also deletes its rows here.
        @Suppress("MaxLineLength")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS CommitteeInfoModel (" +
                    "agendaItemId TEXT NOT NULL, " +
                    "committee TEXT NOT NULL, " +
                    "category INTEGER NOT NULL, " +
                    "date INTEGER, " +
                    "PRIMARY KEY(agendaItemId, committee), " +
                    "FOREIGN KEY(agendaItemId) REFERENCES AgendaItemModel(agendaItemId) ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
        // The primary key index leads with agendaItemId, so filtering by committee alone relies on
        // this index.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_CommitteeInfoModel_committee` ON CommitteeInfoModel (committee)")
        fullSyncStatus = FullSyncStatus.URGENT
    }
}
