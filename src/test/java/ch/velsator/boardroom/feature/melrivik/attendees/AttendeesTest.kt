/*
 * Builds the presentation stack by hand on an in-memory database. The room, its meetings and its
 * members are fetched from the test server and saved by SyncPayloadWriter, and the meeting is
 * observed from the repository. A PresentationModeViewModel runs the presentation, and
 * PresentationViewModel turns its state into list rows. The test waits for the first rows with an
 * active attendee, compares view types and names in order, then cancels the presentation, waits
 * for it and closes the database.
 */
package ch.velsator.boardroom.feature.melrivik.attendees

import android.content.Context
import android.os.Looper
import app.analytics.EventTracker
import app.auth.api.AuthApi
import app.avatar.list.PresentationViewModel
import app.list.decor.DataListItem
import app.main.RoomMemberIdentity
import app.network.auth.FailureMapper
import app.schedulers.DefaultSchedulerProvider
import app.settings.storage.SetupStore
import app.socket.PresentationModeSocket
import app.socket.SocketConnectionConfig
import app.socket2.SocketPayloadParser
import app.sync.MeetingSyncRepository
import app.sync.SyncPayloadWriter
import ch.velsator.boardroom.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import melrivik.PresentationModeFlows
import melrivik.PresentationModeViewModel
import melrivik.TimerLabelFormatter
import melrivik.WebSocketTokenFetcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import presentation.PresentationAttendee
import sync.api.service.BoardroomService
import testing.ServerSession
import testing.inMemoryMainDatabase

/**
 * The attendees of a running presentation: the meeting's attendees as the sync stores them, the own member
 * first, those whom the presentation's socket reports without a device after the "disconnected" header.
 */
@RunWith(RobolectricTestRunner::class)
class AttendeesTest {

    @Test
    fun attendeesOfTheRunningPresentation() = ServerSession().use { session ->
        val context = RuntimeEnvironment.getApplication()
        val db = inMemoryMainDatabase(context, session.moshi)
        val service = session.retrofit.create(BoardroomService::class.java)
        runBlocking {
            val writer = SyncPayloadWriter(CompletableDeferred(db))
            val board = service.getRooms().results!!.single { it.id == "r-board" }
            writer.saveRooms(listOf(board))
            val all: List<Any> = service.getMeetings(board.id).results!! + service.getMembers(board.id).results!!
            // The combined meetings-and-members list is passed for every list the writer takes.
            writer.saveRoomDetails(board, all, all, all, all, all, all, all, all, all, all, all, all, all)
        }
        val meetings = MeetingSyncRepository(CompletableDeferred(db.settingDao()), CompletableDeferred(db.attachmentDao()),
            CompletableDeferred(db.folderDao())).observeMeeting("e-q3")
        // An empty observer keeps the LiveData active, so it loads the meeting.
        meetings.observeForever { }
        val deadline = System.currentTimeMillis() + 5_000
        // Polls the main looper for up to 5 s; if the meeting never loads, meetings.value!! below
        // throws.
        while (meetings.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }

        val setup = SetupStore(context.getSharedPreferences("setup", Context.MODE_PRIVATE))
        // Runs before RoomMemberIdentity is built from the same store.
        runBlocking { setup.fetchDocument("u-alice") }
        val failures = FailureMapper(session.moshi)
        val presentation = PresentationModeViewModel(WebSocketTokenFetcher(session.retrofit.create(AuthApi::class.java), failures),
            RoomMemberIdentity(setup, CompletableDeferred(db.voteDao())),
            PresentationModeSocket(SocketConnectionConfig("tests", session.server.baseUrl()), SocketPayloadParser(session.moshi)),
            failures, TimerLabelFormatter(context.resources), DefaultSchedulerProvider.INSTANCE)
        val attendees = PresentationViewModel(presentation, PresentationModeFlows(presentation),
            object : EventTracker { override fun track(event: EventTracker.Event) {} }, DefaultSchedulerProvider.INSTANCE)

        // Runs in GlobalScope so the test thread is free to wait on the rows.
        val run = GlobalScope.launch { presentation.runPresentation(meetings.value!!) }
        val rows = runBlocking {
            // Headers carry no attendee and are skipped by the safe casts; withTimeout fails the
            // test after 10 s.
            withTimeout(10_000) { attendees.items.first { rows -> rows.any { ((it as? DataListItem)?.data as? PresentationAttendee)?.isActive == true } } }
        }
        // Each pair is a row's view type and its member's name, with null for section headers: the
        // own member sits under the presentation header, and the others follow the disconnected
        // header.
        assertEquals(listOf(R.layout.layout_presentation_mode_section_presentation to null, R.layout.item_presenter_mode_attendees to "Alice Keller",
            R.layout.layout_presentation_mode_section_disconnected to null, R.layout.item_presenter_mode_attendees to "Ben Okafor",
            R.layout.item_presenter_mode_attendees to "Chloé Martin"),
            rows.map { it.getViewType() to ((it as? DataListItem)?.data as? PresentationAttendee)?.member?.name })
        // Cancelled before join so that join can return; the database closes last, after the run
        // has ended.
        presentation.cancelPresentation()
        runBlocking { run.join() }
        db.close()
    }
}
