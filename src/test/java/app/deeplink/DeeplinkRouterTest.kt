/*
 * Drives DeeplinkRouter.handleIntent with links under the test server's base URL. The router gets
 * an unlocked SessionManager, a sync enqueuer and status over a recording WorkManager, event and
 * agenda item deep links over a stub repository, and an access validator that calls the server. A
 * link to an unknown meeting gets NO_ACCESS_TO_ROOM or GENERAL_ERROR, depending on whether its
 * room is stored. Links of another shape and the bare base URL add no error and open nothing.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkBuilder
import app.analytics.EventTracker
import app.deeplink2.DeeplinkAccessValidator
import app.deeplink3.AgendaItemDeeplink
import app.deeplink3.EventDeeplink
import app.main.RoomListViewModel
import app.schedulers.DefaultSchedulerProvider
import app.security.MdkStorage
import app.session.SessionManager
import app.sync5.SyncStatusRepository
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.feature.deeplink.ItemNotFoundError
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sync.api.service.BoardroomService
import testing.ServerSession
import testing.awaitWithMainLooper
import testing.recordingWorkManager
import testing.signedIn
import testing.syncAllWorkEnqueuer
import testing.unused
import java.lang.ref.WeakReference
import java.util.Collections

/**
 * A link to a meeting: once the app is unlocked and a sync is done, it opens the meeting, or says why it can't.
 * Opening a stored meeting is not tested yet: the links' first destination, malformedVotingFragment, is not in nav_graph.
 */
@RunWith(RobolectricTestRunner::class)
class DeeplinkRouterTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Does with the link what MainActivity does: builds the navigation's deep link and keeps its stack. */
    private class View : DeeplinkRouter.DeeplinkView {
        // Each opened link as the destination ids and argument bundles that NavDeepLinkBuilder
        // puts in the first intent of its task stack.
        val opened = mutableListOf<Pair<List<Int>, List<Bundle?>>>()
        val errors = mutableListOf<ItemNotFoundError>()
        override suspend fun render(state: RoomListViewModel.RoomListState) {}
        override suspend fun showItemNotFoundError(error: ItemNotFoundError) { errors += error }
        // Any Failure the router reports throws, so it ends the test.
        override fun showFailure(f: Failure) = error("failure $f")
        override fun retry(intent: Intent) {}
        override suspend fun awaitReady() {}
        override suspend fun showModel(model: NavDeepLinkBuilder.() -> Unit) {
            val intent = NavDeepLinkBuilder(RuntimeEnvironment.getApplication()).apply(model).createTaskStackBuilder().intents[0]
            @Suppress("DEPRECATION")
            opened += intent.getIntArrayExtra(NavController.KEY_DEEP_LINK_IDS)!!.toList() to
                intent.getParcelableArrayListExtra<Bundle>(NavController.KEY_DEEP_LINK_ARGS)!!.toList()
        }
    }

    @Test
    fun meetingLinkThatTheSyncDidNotBringNamesWhatIsMissing() = ServerSession().use { session ->
        val ran: MutableList<String> = Collections.synchronizedList(mutableListOf())
        val work = recordingWorkManager(context, ran)
        // Only these two lookups are overridden: e-q3 is the only stored meeting and r-board the
        // only stored room.
        val repository = object : DeeplinkRepository by unused() {
            override suspend fun fetchQuaternary(linkPartner: String) = linkPartner == "e-q3" // meeting stored
            override suspend fun fetchTertiary(linkPartner: String) = linkPartner == "r-board" // room stored
        }
        // Ready marks the app as unlocked, so the router goes on to the sync and the link.
        val unlocked = SessionManager(MdkStorage(), DefaultSchedulerProvider.INSTANCE).apply { sessionState.value = SessionManager.SessionState.Ready }
        val router = DeeplinkRouter(unlocked,
            syncAllWorkEnqueuer(session, context, true, object : EventTracker { override fun track(event: EventTracker.Event) {} }),
            SyncStatusRepository(work), setOf(EventDeeplink(repository), AgendaItemDeeplink(repository)), signedIn(),
            DeeplinkAccessValidator(repository, session.retrofit.create(BoardroomService::class.java)), DefaultSchedulerProvider.INSTANCE, false)
        val view = View()
        fun open(link: String) = awaitWithMainLooper {
            router.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse(session.server.baseUrl() + link)), WeakReference(view))
        }

        open("open/event/e-gone?room_id=r-gone")
        // The sync ran before the link was judged: CleanupWorker is the last worker recorded.
        assertEquals("CleanupWorker", ran.last())
        assertEquals(listOf(ItemNotFoundError.NO_ACCESS_TO_ROOM), view.errors)
        // Room r-board is stored but meeting e-gone is not, so the error turns from a room access
        // error into GENERAL_ERROR.
        open("open/event/e-gone?room_id=r-board")
        assertEquals(listOf(ItemNotFoundError.NO_ACCESS_TO_ROOM, ItemNotFoundError.GENERAL_ERROR), view.errors)
        // Neither an unknown path nor the bare base URL may add an error or open a screen, as the
        // asserts below check.
        open("somewhere/else/e-q3")
        open("")
        assertEquals(2, view.errors.size)
        // Nothing was opened, even for e-q3, which appears only in the unmatched path.
        assertEquals(emptyList<Any>(), view.opened)
    }
}
