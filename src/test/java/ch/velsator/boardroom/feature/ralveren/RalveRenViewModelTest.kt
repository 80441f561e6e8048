/*
 * Drives the voting view model against the test server, through the real SaveVotingUseCase. A fake
 * MeetingDataSource serves a single agenda item and records which meetings get stored, and a
 * recording EventTracker keeps the events in order. The test observes the mapped UI state and
 * waits for the voting item. It then confirms a choice the server refuses, followed by YES, and
 * checks the failure event, the server's votes table, the stored meeting and the tracked events.
 */
package ch.velsator.boardroom.feature.ralveren

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.agenda.AgendaItemVotingData
import app.agenda.VoteDecision
import app.analytics.EventTracker
import app.meeting.schedule.MeetingDataSource
import app.network.auth.FailureMapper
import app.schedulers.DefaultSchedulerProvider
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.feature.ralveren.RalveRenState.ViewUpdate
import ch.velsator.boardroom.sync.api.models.MeetingJson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sync.api.service.BoardroomService
import testing.ServerSession
import testing.unused

/** Voting on an agenda item: an allowed choice is recorded by the server and the meeting stored again; another is refused. */
@RunWith(RobolectricTestRunner::class)
class RalveRenViewModelTest {

    /**
     * Polls done, idling the main looper and sleeping 5 ms between checks, for up to 5 s. On
     * timeout it returns without failing, and the assertion that follows reports the problem.
     */
    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun voteIsCastAndADisallowedChoiceRefused() = ServerSession().use { session ->
        val item = AgendaItemVotingData("Budget 2027", "t-q3-3", null, true, true, true, false, VoteDecision.LACK_OF_DECISION,
            VoteDecision.LACK_OF_DECISION, true, false, null)
        // (meeting id, topic id) pairs passed to storeMeetingTopic.
        val stored = mutableListOf<Pair<String, String>>()
        // Only these two members are overridden; every other member of MeetingDataSource is
        // delegated to unused().
        val meetings = object : MeetingDataSource by unused() {
            // The item is returned only for "t-q3-3", the agendaItemId given in the
            // SavedStateHandle below; any other id gets null.
            override suspend fun findAgendaItem(meetingId: String) = item.takeIf { meetingId == "t-q3-3" }
            override suspend fun storeMeetingTopic(meeting: MeetingJson, topicId: String) { stored += meeting.id to topicId }
        }
        // Events in the order they were tracked; the last assertion depends on that order.
        val tracked = mutableListOf<EventTracker.Event>()
        val service = session.retrofit.create(BoardroomService::class.java)
        val failures = FailureMapper(session.moshi)
        val viewModel = RalveRenViewModel(service, failures, meetings, SaveVotingUseCase(service, meetings, failures),
            object : EventTracker { override fun track(event: EventTracker.Event) { tracked += event } },
            DefaultSchedulerProvider.INSTANCE, SavedStateHandle(mapOf("meetingId" to "e-q3", "roomId" to "r-board", "agendaItemId" to "t-q3-3")))
        // observeForever keeps the LiveData active without a lifecycle, so every ViewUpdate is
        // collected, starting with the initial one.
        val states = mutableListOf<ViewUpdate>()
        viewModel.mappedUiState.observeForever { states += it }
        // A non-empty replayCache means the voting item has been loaded into voteFlow.
        until { viewModel.voteFlow.replayCache.isNotEmpty() }
        assertEquals("Budget 2027", viewModel.voteFlow.replayCache.single().votingItem.title)

        // This item takes no request for discussion: the server refuses it.
        viewModel.selectVoteOption(VoteDecision.ORAL_DISCUSSION)
        viewModel.onConfirmClicked()
        // A second ViewUpdate marks the refused confirm as handled.
        until { states.size >= 2 }
        // first() suspends until an event is available; getValue unwraps it into the mapped
        // Failure.
        assertEquals(Failure.NotAllowedToVote, runBlocking { viewModel.getEvents().first() }.getValue())
        // The refusal leaves the server's votes table empty.
        assertEquals(emptyList<Any>(), session.server.rows("votes"))

        viewModel.selectVoteOption(VoteDecision.YES)
        viewModel.onConfirmClicked()
        // Waits for the state that reports the vote as cast.
        until { states.last().voteCast }
        assertEquals(ViewUpdate(voteCast = true, voteOptionChecked = VoteDecision.YES), states.last())
        // The server stores YES as decision 2.
        assertEquals(2, session.server.rows("votes").single()["decision"])
        // Only the accepted vote leads to the meeting being stored, once, as "e-q3" with topic
        // "t-q3-3".
        assertEquals(listOf("e-q3" to "t-q3-3"), stored)
        // The refused discussion request still produced an event, and it comes before the
        // VoteSetEvent.
        assertTrue(tracked[0] is EventTracker.Event.DiscussionRequestedEvent && tracked[1] is EventTracker.Event.VoteSetEvent)
    }
}
