/*
 * Builds a database at the current schema, turns it back into a version-19 file with raw SQLite,
 * then reopens it with three migrations and checks their effects on the rows. The open helper
 * registers AgendaTypeConverters with Moshi adapters for string and integer lists and maps.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.room.migration.Migration
import ch.velsator.boardroom.repository.room.MainDatabase
import com.squareup.moshi.Types
import converter.AgendaTypeConverters
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.ServerSession

/** A version-19 database reaches the schema of version 22 through MainDatabase's last migrations, with their changes to the rows. */
@RunWith(RobolectricTestRunner::class)
class MainDatabaseMigrationsTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun open(vararg migrations: Migration): MainDatabase {
        val moshi = ServerSession.appMoshi()
        val list = { type: Class<*> -> Types.newParameterizedType(List::class.java, type) }
        val map = { value: Class<*> -> Types.newParameterizedType(Map::class.java, String::class.java, value) }
        return Room.databaseBuilder(context, MainDatabase::class.java, "test.main_database")
            .addTypeConverter(AgendaTypeConverters(moshi.adapter(list(String::class.java)), moshi.adapter(list(Integer::class.java)),
                moshi.adapter(map(String::class.java)), moshi.adapter(map(Integer::class.java))))
            .addMigrations(*migrations).allowMainThreadQueries().build()
            .also { it.openHelper.writableDatabase }
    }

    @Test
    fun migratesFrom19To22() {
        // With no migrations, opening creates the file at the current schema; closing it frees the
        // file for the raw edits.
        open().close()
        // Back to version 19: without the column of 21 -> 22, with a phone number and a signature's sync file.
        SQLiteDatabase.openDatabase(context.getDatabasePath("test.main_database").path, null, SQLiteDatabase.OPEN_READWRITE).use {
            // SQLite rewrites the views' quoting on DROP COLUMN: they are put back as the schema wrote them.
            val views = it.rawQuery("SELECT name, sql FROM sqlite_master WHERE type = 'view'", null)
                .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) to c.getString(1) else null }.toList() }
            it.execSQL("ALTER TABLE MeetingModel DROP COLUMN minuteViewers")
            // Each view is dropped and created again from the SQL read before the column was
            // dropped.
            views.forEach { (name, sql) -> it.execSQL("DROP VIEW `$name`"); it.execSQL(sql) }
            // The test expects this phone number to be null after migration.
            it.execSQL("INSERT INTO UserModel (userId, phone) VALUES ('u-alice', '+41 79 000 00 00')")
            // Two sync file rows: only the velsatorMeet one is expected to remain, so the
            // he.e.Signature row must be deleted.
            it.execSQL("INSERT INTO SyncFileTaskModel (fileType, id, url, path, status) VALUES " +
                "('he.e.Signature', 's1', 'u', 'p', 'DONE'), ('velsatorMeet', 'd1', 'u', 'p', 'DONE')")
            // Setting user_version to 19 makes Room treat the file as old and run the migrations
            // passed to open.
            it.version = 19
        }

        // The builder sets no fallback, so if any step from 19 to 22 were missing, opening would
        // fail rather than recreate the tables.
        val db = open(ClearUserPhone(), DeleteSignatureSyncFiles(), AddMeetingMinuteViewers()).openHelper.readableDatabase
        db.query("SELECT userId, phone FROM UserModel").use { it.moveToFirst(); assertEquals("u-alice", it.getString(0)); assertEquals(true, it.isNull(1)) }
        db.query("SELECT fileType FROM SyncFileTaskModel").use { assertEquals(1, it.count); it.moveToFirst(); assertEquals("velsatorMeet", it.getString(0)) }
        assertEquals(22, db.version)
    }
}
