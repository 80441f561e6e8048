/*
 * Checks RoomListViewModel against an in-memory database filled by SyncPayloadWriter from the
 * session server's rooms, members and groups. sync() writes every room and its details, adds two
 * extra groups to r-board, and then fetches the user's set-up document. viewModel() wires the view
 * model by hand from repositories over that same database and one shared preferences file. The
 * first test reads the filtered names and the selection's name and colour states. The second
 * writes a shorter room list after a selection and collects errorSignal for the removal report.
 */
package app.main

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import app.analytics.AnalyticsContext
import app.analytics.EventTracker
import app.main.RoomListViewModel.RoomSelection
import app.network.NetworkMonitor
import app.network.auth.JsonAdapters
import app.prefs.ParticipantPreferences
import app.room.RoomContext
import app.schedulers.DefaultSchedulerProvider
import app.settings.storage.AppSessionStore
import app.settings.storage.EndpointStore
import app.settings.storage.SetupStore
import app.state2.EndpointScopedPrefs
import app.state2.FlowStateStore
import app.sync.MeetingRoomGroupRepository
import app.sync.RoomRepository
import app.sync.SyncModels
import app.sync.SyncPayloadWriter
import app.ui.meetings.NameLookupUseCase
import app.ui.meetings.ProfileLookupUseCase
import app.ui.meetings.ValueLookupUseCase
import ch.velsator.boardroom.repository.room.RoomRepositoryModule
import ch.velsator.boardroom.sync.api.models.GroupJson
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sync.api.service.BoardroomService
import testing.ServerSession
import testing.await
import testing.inMemoryMainDatabase
import testing.signedIn
import testing.syncAllWorkEnqueuer

/** The room list: each room with only the own member's groups, the selection's name and colours, rooms a sync removed. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class RoomListViewModelTest {
    /**
     * The Robolectric application, used for the database, preferences and system services.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so each test gets its own session and database.
     */
    private val session = ServerSession()
    /**
     * Uses the session's Moshi, the same one that parses the server's replies.
     */
    private val db = inMemoryMainDatabase(context, session.moshi)
    private val service = session.retrofit.create(BoardroomService::class.java)
    /**
     * Given an already completed Deferred, so its writes go straight to this database.
     */
    private val writer = SyncPayloadWriter(CompletableDeferred(db))
    /**
     * A single preferences file backs every store below, so what one writes the others read.
     */
    private val prefs = context.getSharedPreferences("rooms", Context.MODE_PRIVATE)
    /**
     * The same instance is passed to the view model, so the second test's sync status reaches it.
     */
    private val sessions = AppSessionStore(prefs, EndpointStore(prefs))

    /**
     * Releases the database and the server that the fields opened.
     */
    @After
    fun close() {
        db.close()
        session.close()
    }

    /** Alice's rooms synced from the stand-in; the board gains a group she chairs and one she is not in. */
    private fun sync() = runBlocking {
        // results!! fails the test at once if the server returned no list.
        val rooms = service.getRooms().results!!
        // Rooms are saved before their details, which refer to them.
        writer.saveRooms(rooms)
        for (room in rooms) {
            // Two extra groups for r-board only. g-nominations lists only another member.
            // g-audit-prep lists the user's board member, so the first test expects only the
            // latter to show.
            val groups = service.getGroups(room.id).results!! + if (room.id != "r-board") emptyList() else listOf(
                GroupJson("g-nominations", "Nominations", "r-board", "NO", "#455A64", listOf("m-ben-board"), null, null, null),
                GroupJson("g-audit-prep", "Audit preparation", "r-board", "AP", "#6A1B9A", listOf("m-alice-board"), null, null, null))
            // Only the members and groups are filled; every other list argument is empty.
            writer.saveRoomDetails(room, emptyList<Any>(), service.getMembers(room.id).results!!, groups, emptyList<Any>(), emptyList<Any>(),
                emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(),
                emptyList<Any>())
        }
        // Stores the signed-in user's set-up document in the shared preferences after the rooms
        // are written.
        SetupStore(prefs).fetchDocument("u-alice")
    }

    /** Built as the graph builds it (ConferenceViewModel_Factory's seventeen providers). */
    private fun viewModel(room: RoomContext): RoomListViewModel {
        // The view model's results arrive asynchronously, which is why each test reads them with
        // await and a condition.
        val schedulers = DefaultSchedulerProvider.INSTANCE
        // The DAOs are wrapped as completed Deferreds, so every repository reads the one in-memory
        // database.
        val meetings = MeetingRoomGroupRepository(CompletableDeferred(db.settingDao()), CompletableDeferred(db.itemDao()),
            CompletableDeferred(db.participantDao()))
        // A tracker that drops every event; it is shared by the work enqueuer and the view model.
        val analytics = object : EventTracker { override fun track(event: EventTracker.Event) {} }
        val endpoints = EndpointStore(prefs)
        // Arguments follow the constructor's order. The room context passed in is the one whose
        // selection the second test checks.
        return RoomListViewModel(ProfileLookupUseCase(meetings), ValueLookupUseCase(meetings), NameLookupUseCase(meetings),
            RoomMemberIdentity(SetupStore(prefs), CompletableDeferred(db.voteDao())), RoomRepository(CompletableDeferred(db.itemDao())),
            RoomRepositoryModule().provideFeatureFlipperRepository(CompletableDeferred(db.noteDao()), CompletableDeferred(db.queueDao())),
            SetupStore(prefs), ParticipantPreferences(prefs),
            AnalyticsContext(NetworkMonitor(context.getSystemService(ConnectivityManager::class.java)!!, schedulers)),
            syncAllWorkEnqueuer(session, context, true, analytics), room, analytics,
            FlowStateStore(EndpointScopedPrefs(prefs, endpoints), JsonAdapters().stringMapAdapter(session.moshi)), signedIn(), prefs,
            sessions, schedulers)
    }


    @Test
    fun roomsShowOnlyTheOwnGroupsByNameAndTheSelectionsNameAndColours() {
        sync()
        val viewModel = viewModel(RoomContext())

        // Only groups that list the user's member show. The board shows Audit preparation and
        // Finance, sorted by name, but not Nominations; the audit committee shows none.
        val rooms = viewModel.filteredGroups.await()
        assertEquals(mapOf("Audit Committee" to emptyList(), "Board of Directors" to listOf("Audit preparation", "Finance")),
            rooms.associate { room -> room.name to room.groups.map { it.name } })
        // Two rooms: nothing is chosen for the user.
        assertEquals(RoomSelection.NoSelection, viewModel.currentRoomSelectionLiveData.await())

        // Choosing r-board's Finance group fills the name and colour states, and each await waits
        // past their initial value.
        viewModel.setRoomSelection(RoomSelection.GroupSelection("r-board", "g-finance"))
        assertEquals("Board of Directors", viewModel.selectedRoomNameState.await { it != null })
        assertEquals("Finance", viewModel.selectedGroupNameState.await { it != null })
        // The room's logo colours: white on its dark blue.
        assertEquals(ResourceValue(Color.WHITE, Color.parseColor("#1A3A5F")), viewModel.selectedRoomColorState.await { it.backgroundColor != Color.BLACK })
    }

    /**
     * A room disappears from a later write while it is selected and the library is showing; the
     * list shrinks, the state returns to Meetings, one error names the room, and the selection
     * moves off it.
     */
    @Test
    fun roomRemovedByASyncIsReportedAndItsSelectionCleared() {
        sync()
        // Set before the view model is built, so it starts with the first data sync marked done.
        sessions.setSyncStatus(SyncModels.INITIAL_DATA_SYNC_DONE)
        val room = RoomContext()
        val viewModel = viewModel(room)
        // Synchronized because the collecting coroutine adds to it on another thread while the
        // test thread reads it.
        val errors = java.util.Collections.synchronizedList(mutableListOf<RoomListViewModel.Error?>())
        // Waits until both rooms are loaded, so the later shrink to one can be told apart.
        viewModel.filteredGroups.await { it.size == 2 }
        viewModel.setRoomSelection(RoomSelection.RoomOnly("r-audit"))
        // Waits until the selection has taken effect before the room is removed.
        viewModel.currentRoomSelectionLiveData.await { it.roomIdOrNull == "r-audit" }
        // Library is set so the switch back to Meetings after the removal can be observed.
        viewModel.setState(RoomListViewModel.RoomListState.Library)
        // Collects off the test thread; it is cancelled once an error has arrived or time has run
        // out.
        val collecting = GlobalScope.launch { viewModel.errorSignal.collect { errors += it } }

        // The next sync no longer lists the audit committee.
        runBlocking { writer.saveRooms(service.getRooms().results!!.filter { it.id == "r-board" }) }
        // Writing only r-board shrinks the list from two rooms to one.
        viewModel.filteredGroups.await { it.size == 1 }
        viewModel.mainState.await { it == RoomListViewModel.RoomListState.Meetings }
        val deadline = System.currentTimeMillis() + 5_000
        // Polls every 5 ms for up to 5 seconds until a non-null error arrives; nulls on the signal
        // are ignored.
        while (errors.none { it != null } && System.currentTimeMillis() < deadline) Thread.sleep(5)
        collecting.cancel()

        // Exactly one non-null error, naming the removed room.
        assertEquals(RoomListViewModel.Error.SomeRoomsRemovedWithAllRooms(listOf("Audit Committee")), errors.filterNotNull().single())
        assertEquals(RoomListViewModel.RoomListState.Meetings, viewModel.mainState.value)
        // The removed room's selection is gone (the only room left may be chosen in its place).
        assertTrue(room.selection.value.roomIdOrNull != "r-audit")
    }
}
