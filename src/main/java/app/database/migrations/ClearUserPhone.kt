/*
 * Upgrading from version 19 to 20 sets phone to NULL in every UserModel row, because the update
 * has no WHERE clause.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class ClearUserPhone : Migration(19, 20) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("UPDATE UserModel SET phone = NULL")
    }
}
