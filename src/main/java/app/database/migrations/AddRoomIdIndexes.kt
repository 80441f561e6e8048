/*
 * Adds roomId indexes to TaskModel and DecisionModel in the step from version 2 to 3; IF NOT
 * EXISTS makes each statement a no-op when the index is already present.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddRoomIdIndexes : Migration(2, 3) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_TaskModel_roomId` ON `TaskModel` (`roomId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_DecisionModel_roomId` ON `DecisionModel` (`roomId`)")
    }
}
