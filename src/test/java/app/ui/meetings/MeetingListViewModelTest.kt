/*
 * Builds MeetingListViewModel over an in-memory Room database and reads the lists it publishes
 * through LiveData. The rooms and meetings come from the test server through BoardroomService,
 * SyncPayloadWriter stores them, and the repositories read them back through DAOs handed over as
 * already completed deferreds. The clock is fixed one hour after the start of meeting "e-q3", and
 * the same clock goes to both the view model and MeetingEndChecker, so every time-based decision
 * sees one instant. Results arrive on the main looper, so each test idles it in a polling loop
 * before asserting, and closes the database at its end.
 */
package app.ui.meetings

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import app.auth.ApiService
import app.list.decor.DataListItem
import app.main.RoomMemberIdentity
import app.meeting.schedule.MeetingEndChecker
import app.model.LastOpenMeetingStateModel
import app.room.RoomContext
import app.schedulers.DefaultSchedulerProvider
import app.settings.storage.SetupStore
import app.state3.StateObserver
import app.sync.FeatureFlipperRepository
import app.sync.MeetingRoomGroupRepository
import app.sync.RoomRepository
import app.sync.SyncPayloadWriter
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import meeting.progress.MeetingProgressCalculator
import meeting.progress.PreparednessChecker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.temporal.WeekFields
import sync.api.service.BoardroomService
import testing.ServerSession
import testing.inMemoryMainDatabase
import java.util.Date
import java.util.Locale

/** The meeting list marks the meeting under way now as current, and a meeting changed and not opened since as updated. */
@RunWith(RobolectricTestRunner::class)
class MeetingListViewModelTest {

    /**
     * Marking "e-q3" as the last opened meeting is what keeps it out of the updated list while
     * "e-strategy" stays in it.
     */
    @Test
    fun runningMeetingIsCurrentAndUnopenedChangedMeetingIsUpdated() = ServerSession().use { session ->
        val db = inMemoryMainDatabase(RuntimeEnvironment.getApplication(), session.moshi)
        val service = session.retrofit.create(BoardroomService::class.java)
        val rooms = runBlocking { service.getRooms() }.results!!
        val meetings = runBlocking { service.getMeetings("r-board") }.results!!
        // The writer takes the database as a completed Deferred, so its awaits return at once.
        val writer = SyncPayloadWriter(CompletableDeferred(db))
        // saveRoomDetails runs before the last-open state is written, so "e-q3" is already stored
        // when saveMeetingIfExists is called for it.
        runBlocking {
            writer.saveRooms(rooms)
            // Only the room and its meetings are filled; every other list handed to the writer is
            // empty.
            writer.saveRoomDetails(rooms.single { it.id == "r-board" }, meetings, emptyList<Any>(), emptyList<Any>(), emptyList<Any>(),
                emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(),
                emptyList<Any>(), emptyList<Any>(), emptyList<Any>())
            db.settingDao().saveMeetingIfExists(LastOpenMeetingStateModel("e-q3", Date()))
        }
        // An hour into the quarterly meeting.
        val clock = Clock.fixed(Instant.ofEpochMilli(meetings.single { it.id == "e-q3" }.start!!.time + 3_600_000), ZoneOffset.UTC)
        val schedulers = DefaultSchedulerProvider.INSTANCE
        // RoomMemberIdentity is built on the server's ApiService here and on a SetupStore in the
        // second test.
        val identity = RoomMemberIdentity(session.retrofit.create(ApiService::class.java), CompletableDeferred(db.voteDao()))
        val flags = FeatureFlipperRepository(CompletableDeferred(db.noteDao()), schedulers)
        // Locale.US is passed in, so the view model does not depend on the device's locale.
        val viewModel = MeetingListViewModel(
            MeetingRoomGroupRepository(CompletableDeferred(db.settingDao()), CompletableDeferred(db.itemDao()), CompletableDeferred(db.participantDao())),
            clock, Locale.US, PreparednessChecker(flags, identity, MeetingEndChecker(clock)), MeetingProgressCalculator(), identity, flags,
            StateObserver(RoomRepository(CompletableDeferred(db.itemDao()))), schedulers,
            RuntimeEnvironment.getApplication().getSharedPreferences("meetings", Context.MODE_PRIVATE), RoomContext()
        )

        // At one hour past its start, "e-q3" is the only meeting under way.
        assertEquals(listOf("e-q3"), awaitValue(viewModel.currentMeetingsLiveData))
        // "e-strategy" is changed and has not been opened, unlike "e-q3".
        assertEquals(listOf("e-strategy"), awaitValue(viewModel.updatedMeetingsLiveData))
        db.close()
    }

    /**
     * Moves the retreat to midnight of a later week and checks that its row follows that week's
     * header.
     */
    @Test
    fun meetingAtMidnightStartingNextWeekGetsThatWeeksHeader() = ServerSession().use { session ->
        val db = inMemoryMainDatabase(RuntimeEnvironment.getApplication(), session.moshi)
        val service = session.retrofit.create(BoardroomService::class.java)
        val rooms = runBlocking { service.getRooms() }.results!!
        val fetched = runBlocking { service.getMeetings("r-board") }.results!!
        // This is the same instant as in the first test: one hour into "e-q3".
        val clock = Clock.fixed(Instant.ofEpochMilli(fetched.single { it.id == "e-q3" }.start!!.time + 3_600_000), ZoneOffset.UTC)
        // The retreat moves to 00:00 on the Monday after the quarterly meeting's week; the server sends them by start.
        val nextMonday = ZonedDateTime.now(clock).truncatedTo(ChronoUnit.DAYS).with(WeekFields.ISO.dayOfWeek(), 1).plusWeeks(1)
        // Only "e-strategy" gets new times, two hours long from nextMonday. For example, if the
        // clock falls on a Wednesday, truncating gives that day's 00:00 UTC, day-of-week 1 moves
        // it back to the Monday of that ISO week, and plusWeeks(1) gives the following Monday at
        // 00:00 UTC.
        val meetings = fetched.map {
            if (it.id != "e-strategy") it
            else it.copy(start = Date(nextMonday.toInstant().toEpochMilli()), end = Date(nextMonday.plusHours(2).toInstant().toEpochMilli()))
        }.sortedBy { it.start }
        runBlocking {
            // Unlike the first test, saveRooms is not called; only the room's details and its
            // meetings are written.
            SyncPayloadWriter(CompletableDeferred(db)).saveRoomDetails(rooms.single { it.id == "r-board" }, meetings, emptyList<Any>(),
                emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(),
                emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>())
        }
        val schedulers = DefaultSchedulerProvider.INSTANCE
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("meetings", Context.MODE_PRIVATE)
        val identity = RoomMemberIdentity(SetupStore(prefs), CompletableDeferred(db.voteDao()))
        val flags = FeatureFlipperRepository(CompletableDeferred(db.noteDao()), schedulers)
        val viewModel = MeetingListViewModel(
            MeetingRoomGroupRepository(CompletableDeferred(db.settingDao()), CompletableDeferred(db.itemDao()), CompletableDeferred(db.participantDao())),
            clock, Locale.US, PreparednessChecker(flags, identity, MeetingEndChecker(clock)), MeetingProgressCalculator(), identity, flags,
            StateObserver(RoomRepository(CompletableDeferred(db.itemDao()))), schedulers,
            prefs, RoomContext()
        )

        // The loop idles the main looper every 5 ms for up to 10 seconds until the first list
        // arrives; if none comes, items!! throws.
        var items: List<Any>? = null
        viewModel.meetingsLiveData.observeForever { items = it }
        val deadline = System.currentTimeMillis() + 10_000
        while (items == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // Headers and meetings in list order: the retreat's row follows its own week's header.
        val rows = items!!.filterIsInstance<DataListItem>().map { it.data }
            .filter { it is WeekViewHolder.Data || it is MeetingViewHolder.MeetingItem }
        // The rows are kept in list order, so the row just before the retreat is the header placed
        // above it.
        val retreat = rows.indexOfFirst { (it as? MeetingViewHolder.MeetingItem)?.meeting?.id == "e-strategy" }
        // A week header is compared by the year and day of year of its Monday, here nextMonday.
        assertEquals(WeekViewHolder.Data(nextMonday.year, nextMonday.dayOfYear), rows[retreat - 1])
        db.close()
    }

    /**
     * Observes the LiveData and polls the main looper as in the second test, returning the first
     * value seen; after 10 seconds without one, value!! throws.
     */
    private fun awaitValue(data: LiveData<List<String>>): List<String> {
        var value: List<String>? = null
        data.observeForever { value = it }
        val deadline = System.currentTimeMillis() + 10_000
        while (value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return value!!
    }
}
