/*
 * Upgrading from version 20 to 21 deletes every SyncFileTaskModel row whose fileType equals the
 * quoted literal; all other rows stay.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DeleteSignatureSyncFiles : Migration(20, 21) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM SyncFileTaskModel WHERE fileType = 'he.e.Signature'")
    }
}
