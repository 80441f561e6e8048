package migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Version 10 changes no table of the current schema: the step only has to exist so that Room can
 * go from 9 to 10 without dropping the database.
 */
object LegacyCleanup : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) = Unit
}
