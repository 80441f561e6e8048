/*
 * Writes server payloads into an in-memory database through SyncPayloadWriter and reads them back
 * through RoomRepository and MeetingRepository built on that same database. Rooms are fetched once
 * and saved in full, then saved again filtered to r-board; the observed room names must follow
 * each save. Then r-board's meetings are saved with empty lists for every other part. Lookups must
 * find the board room and its meeting, but neither the removed room nor its meeting.
 */
package app.sync

import android.os.Looper
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sync.api.service.BoardroomService
import testing.ServerSession
import testing.inMemoryMainDatabase

/** The room list: the rooms the server gives are stored, rooms it no longer gives are removed, and the list shows what is stored; a room's meetings likewise. */
@RunWith(RobolectricTestRunner::class)
class SyncPayloadWriterTest {

    @Test
    fun roomListFollowsTheServer() = ServerSession().use { session ->
        val db = inMemoryMainDatabase(RuntimeEnvironment.getApplication(), session.moshi)
        val writer = SyncPayloadWriter(CompletableDeferred(db))
        var shown: List<room.Room>? = null
        RoomRepository(CompletableDeferred(db.itemDao())).rooms().observeForever { shown = it }
        // The LiveData delivers on the main looper, so the looper is drained until the sorted
        // names match or five seconds pass; the final assert reports any mismatch.
        fun assertShown(names: List<String>) {
            val deadline = System.currentTimeMillis() + 5_000
            while (shown?.map { it.name }?.sorted() != names && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
            assertEquals(names, shown?.map { it.name }?.sorted())
        }

        val rooms = runBlocking { session.retrofit.create(BoardroomService::class.java).getRooms() }.results!!
        runBlocking { writer.saveRooms(rooms) }
        assertShown(listOf("Audit Committee", "Board of Directors"))
        // Saving a subset removes the room left out, so only one name remains.
        runBlocking { writer.saveRooms(rooms.filter { it.id == "r-board" }) }
        assertShown(listOf("Board of Directors"))

        // A room's full sync stores its meetings: the deep links find them, and a room that is gone, no more.
        val stored = MeetingRepository(CompletableDeferred(db.settingDao()), CompletableDeferred(Unit), CompletableDeferred(Unit),
            CompletableDeferred(db.itemDao()), CompletableDeferred(Unit))
        val meetings = runBlocking { session.retrofit.create(BoardroomService::class.java).getMeetings("r-board") }.results!!
        runBlocking {
            writer.saveRoomDetails(rooms.single { it.id == "r-board" }, meetings, emptyList<Any>(), emptyList<Any>(), emptyList<Any>(),
                emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(),
                emptyList<Any>(), emptyList<Any>(), emptyList<Any>())
            // The order is the kept meeting, the kept room, the removed room's meeting, then the
            // removed room.
            assertEquals(listOf(true, true, false, false),
                listOf(stored.fetchQuaternary("e-q3"), stored.fetchTertiary("r-board"), stored.fetchQuaternary("e-audit"), stored.fetchTertiary("r-audit")))
        }
        db.close()
    }
}
