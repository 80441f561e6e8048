package app.util

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The table itself is dropped, so it must be recreated before use.
 */
fun SupportSQLiteDatabase.clearTable(tableName: String) {
	execSQL("DELETE FROM $tableName")
	execSQL("DROP TABLE IF EXISTS $tableName")
}
