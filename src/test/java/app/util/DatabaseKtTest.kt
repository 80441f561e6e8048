/*
 * Creates an in-memory SQLite database with one Note table through the framework open helper, and
 * checks that clearTable removes existing rows while the table still accepts inserts.
 */
package app.util

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** clearTable on a database in memory with one table of notes. */
@RunWith(RobolectricTestRunner::class)
class DatabaseKtTest {

    @Test
    fun clearedTableIsEmptyAndTakesNewRows() {
        // name(null) makes the database live in memory only, and at version 1 onCreate builds the
        // table on first open.
        val helper = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication()).name(null)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    override fun onCreate(db: SupportSQLiteDatabase) = db.execSQL("CREATE TABLE Note (id TEXT)")
                    // onUpgrade never runs, as the version stays 1.
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
                }).build()
        )
        helper.use {
            val db = it.writableDatabase
            db.execSQL("INSERT INTO Note (id) VALUES ('old')")

            db.clearTable("Note")

            db.query("SELECT id FROM Note").use { c -> assertEquals(0, c.count) }
            db.execSQL("INSERT INTO Note (id) VALUES ('new')")
            // Exactly one row remains, and it is the new one, so no old row came back.
            db.query("SELECT id FROM Note").use { c -> assertEquals(1, c.count); c.moveToFirst(); assertEquals("new", c.getString(0)) }
        }
    }
}
