/*
 * Checks that MiriRaTeaserViewModel sends a minutes request for whichever room RoomContext has
 * selected. The request goes through a real FeatureRequestSender to the ServerSession. The send
 * helper selects a room and clears the recorded states, then calls sendMinutes and pumps the main
 * looper until two states arrive. For r-board, the states go Loading then Success, one server row
 * appears, and a saved UserState targets the room. For r-unknown, the states end in GeneralError
 * and the server gains no row.
 */
package ch.velsator.boardroom.feature.mirira.teaser

import android.os.Looper
import app.lifecycle.ForegroundTracker
import app.main.RoomListViewModel.RoomSelection
import app.network.auth.FailureMapper
import app.room.RoomContext
import app.sync2.UpSyncUserStatesScheduler
import app.sync3.SyncStarter
import app.sync3.UserStateRepository
import app.sync3.UserStateUpdater
import app.schedulers.DefaultSchedulerProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sync.api.service.BoardroomService
import sync2.FeatureRequestSender
import sync2.MiriRaTeaserRequestDetailsInput
import testing.ServerSession
import userstate.UserState
import userstate.UserStateSaver
import java.util.Collections

/** Asking for the minutes feature from its teaser: the request reaches the server for the selected room and is remembered. */
@RunWith(RobolectricTestRunner::class)
class MiriRaTeaserViewModelTest {

    @Test
    fun requestIsSentForTheSelectedRoom() = ServerSession().use { session ->
        val saved: MutableList<UserState> = Collections.synchronizedList(mutableListOf())
        // The list is synchronized because saves may arrive on a thread other than the test's.
        val repository = object : UserStateRepository { override suspend fun updateUserState(userState: UserState) { saved += userState } }
        // The saver chain ends in the recording repository, so every update it passes on lands in
        // saved.
        val saver = UserStateSaver(UserStateUpdater(repository, SyncStarter(UpSyncUserStatesScheduler(), ForegroundTracker())),
            DefaultSchedulerProvider.INSTANCE)
        val room = RoomContext()
        val viewModel = MiriRaTeaserViewModel(FeatureRequestSender(session.retrofit.create(BoardroomService::class.java)),
            FailureMapper(session.moshi), saver, room)
        val states = mutableListOf<TeaserState>()
        // Records every state the view model emits, in order.
        viewModel.state.observeForever { states += it }
        fun send(roomId: String) {
            room.selection.value = RoomSelection.RoomOnly(roomId)
            // Clearing after the room change keeps only the states caused by sendMinutes.
            states.clear()
            viewModel.sendMinutes(MiriRaTeaserRequestDetailsInput("Minutes for the audit, please"))
            val deadline = System.currentTimeMillis() + 5_000
            // Stops at two states or after 5 s. A later third state would not be waited for.
            while (states.size < 2 && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
        }

        send("r-board")
        assertEquals(listOf(TeaserState.Loading, TeaserState.Success), states)
        val request = session.server.rows("feature_requests").single()
        // The request carries the selected room, the typed message and the signed-in user u-alice.
        assertEquals(Triple("r-board", "Minutes for the audit, please", "u-alice"), Triple(request["room_id"], request["message"], request["user_id"]))
        val deadline = System.currentTimeMillis() + 5_000
        // Polls with sleeps only, without pumping the looper, until the first save arrives or 5 s
        // pass.
        while (saved.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(5)
        assertEquals(listOf("r-board"), saved.map { it.target })

        send("r-unknown")
        // The request for a room the server does not know ends in GeneralError.
        assertEquals(listOf(TeaserState.Loading, TeaserState.GeneralError), states)
        // The row count stays at 1, so the failed request added no row.
        assertEquals(1, session.server.rows("feature_requests").size)
    }
}
