/*
 * Drives CommentsViewModel straight against the ServerSession's service, with no screen. It adds a
 * thread on an agenda item, replies to a thread, and edits and deletes that reply. It also tries
 * to delete another member's comment. Each step starts work that finishes on the main looper, so
 * until() idles that looper until a callback, a state or a tracked event shows the step is done.
 * Results are then read from the server's rows, from the tracked list and from the view model's
 * commentAction and commentError.
 */
package ch.velsator.boardroom.feature.comments

import android.os.Looper
import app.analytics.EventTracker
import app.comments2.CommentSentryReporter
import app.comments2.SyncMeetingComments
import app.network.auth.FailureMapper
import app.schedulers.DefaultSchedulerProvider
import ch.velsator.boardroom.feature.comments.CommentEditViewHolder.EditType
import io.sentry.SentryClient
import io.sentry.connection.NoopConnection
import io.sentry.context.SingletonContextManager
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reactions.AddQuickReactionUseCase
import reactions.CommentReactions
import reporting.ReportSender
import sync.api.service.BoardroomService
import testing.ServerSession
import testing.unused

/** Comments through the comments view model: a new thread on an agenda item, an answer in a thread, edited and deleted; another's comment can't be deleted. */
@RunWith(RobolectricTestRunner::class)
class CommentsViewModelTest {

    /**
     * Checks done() first, and while it is false idles the main looper and sleeps 5 ms, for at
     * most 5,000 ms. A timeout returns silently, so the next assertion reports the failure.
     */
    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /**
     * JUnit creates a new instance of the class for each test, so this list only holds events from
     * the current test.
     */
    private val tracked = mutableListOf<EventTracker.Event>()

    private fun viewModel(session: ServerSession): CommentsViewModel {
        val service = session.retrofit.create(BoardroomService::class.java)
        val failures = FailureMapper(session.moshi)
        val schedulers = DefaultSchedulerProvider.INSTANCE
        // The tracker appends every event to tracked. The Sentry client uses a NoopConnection, so
        // reports are not sent anywhere.
        return CommentsViewModel(service, failures, object : EventTracker { override fun track(event: EventTracker.Event) { tracked += event } },
            CommentSentryReporter(schedulers, ReportSender(SentryClient(NoopConnection(), SingletonContextManager()))),
            SyncMeetingComments(unused(), unused()), SyncCommentThreadState(service, failures, unused()),
            CommentReactions(unused(), AddQuickReactionUseCase(service, failures)), schedulers)
    }

    @Test
    fun opensAThreadOnAnAgendaItem() = ServerSession().use { session ->
        val viewModel = viewModel(session)
        var added = false
        // The second lambda sets added. until() below waits on it.
        val comment = EditType.AddCommentType(CommentsViewModel.AddCommentParams("e-q3", "t-q3-1", null, null, null, {}, { added = true }),
            CompletableDeferred(emptyList()))
        // startComment runs before submitContent. The reply and edit below call submitContent
        // without it.
        viewModel.startComment(comment)
        comment.text = "Please add the timeline."
        viewModel.submitContent(comment)
        until { added }
        val thread = session.server.rows("comment_threads").single { it["agenda_item_id"] == "t-q3-1" }
        // The new thread belongs to event e-q3 and starts open.
        assertEquals(listOf("e-q3", "open"), listOf(thread["event_id"], thread["state"]))
        assertEquals(listOf("Please add the timeline."), session.server.rows("comments").filter { it["thread_id"] == thread["id"] }.map { it["text"] })
        // Adding a thread tracks exactly one event, of the agenda-item kind.
        assertTrue(tracked.single() is EventTracker.Event.AgendaItemCommentCreatedEvent)
        // Once the comment is posted, commentAction holds nothing.
        assertNull(viewModel.commentAction.value)
    }

    @Test
    fun repliesToAThreadThenEditsAndDeletesTheReply() = ServerSession().use { session ->
        val viewModel = viewModel(session)
        fun comments() = session.server.rows("comments").filter { it["thread_id"] == "th-cash" }

        val reply = EditType.ThreadReplyType("th-cash", CompletableDeferred(emptyList()))
        reply.text = "Thanks, found it."
        viewModel.submitContent(reply)
        // A reply is finished when its own state reaches Done, not through a callback.
        until { reply.state.value == EditType.EditState.Done }
        val posted = comments().single { it["text"] == "Thanks, found it." }
        assertEquals("m-alice-board", posted["member_id"])

        // The edit targets the posted reply by the id the server gave it.
        val edit = EditType.EditCommentType(posted["id"] as String, CompletableDeferred(emptyList()))
        edit.text = "Thanks, found it on page 2."
        viewModel.submitContent(edit)
        until { edit.state.value == EditType.EditState.Done }
        assertEquals("Thanks, found it on page 2.", comments().single { it["id"] == posted["id"] }["text"])

        viewModel.startComment(EditType.AddCommentType(CommentsViewModel.AddCommentParams("e-q3", "t-q3-2", null, null, null, {}, {}),
            CompletableDeferred(emptyList())))
        // Here refreshComment is what removes the reply. The wait is on a CommentDeletedEvent, and
        // afterwards only c-cash-1 and c-cash-2 remain in the thread.
        viewModel.refreshComment(posted["id"] as String)
        until { tracked.any { it is EventTracker.Event.CommentDeletedEvent } }
        assertEquals(listOf("c-cash-1", "c-cash-2"), comments().map { it["id"] })
        assertNull(viewModel.commentError)

        // Ben's comment is not the user's own: the server refuses and the delete is shown as failed.
        viewModel.refreshComment("c-cash-1")
        // On failure no row goes away, so the wait is on commentError.
        until { viewModel.commentError != null }
        assertTrue(viewModel.commentError!!.action is Action.Delete)
        // The error keeps the refused delete and its target id, c-cash-1, and the thread keeps
        // both comments.
        assertEquals("c-cash-1", viewModel.commentError!!.action.getTargetId())
        assertEquals(2, comments().size)
    }
}
