package app.util

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Deletes every row of the table; the table itself stays for later reads and writes.
 */
fun SupportSQLiteDatabase.clearTable(tableName: String) {
	execSQL("DELETE FROM $tableName")
}
