/*
 * Turns a request to comment on a document page into a single event for an observer. It looks up
 * the document's meeting and agenda item through welroZoRepository, records an analytics event and
 * publishes the parameters on commentEvents. Each new submission cancels one that is still
 * running.
 */
package app.fileviewer.annotations

import android.graphics.PointF
import androidx.lifecycle.SavedStateHandle
import app.analytics.EventTracker
import app.core.base.BaseViewModel
import app.meeting.schedule.MeetingDataSource
import app.schedulers.SchedulerProvider
import app.state.Once
import app.util.getRequired
import app.viewmodel.LiveValue
import ch.velsator.boardroom.feature.comments.CommentsViewModel
import ch.velsator.boardroom.feature.fileviewer.Document
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommentSubmitViewModel(
    private val analytics: EventTracker,
    private val welroZoRepository: MeetingDataSource,
    dispatchersProvider: SchedulerProvider,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(dispatchersProvider) {

    /**
     * Carries the parameters of the latest submission; the abandon and added callbacks travel
     * inside them, so submitComment itself never calls either one.
     */
    val commentEvents = LiveValue<Once<CommentsViewModel.AddCommentParams>>()

    /**
     * Read once at construction; its id is used for the lookup, the analytics event and the
     * parameters.
     */
    val document: Document = savedStateHandle.getRequired("document")
    private var submitJob: Job? = null

    fun submitComment(
        pageIndex: Int,
        coordinates: PointF?,
        commentAbandoned: () -> Unit,
        commentAdded: () -> Unit
    ) {
        // Cancelling first means an earlier lookup that is still suspended cannot emit after a
        // newer request.
        submitJob?.cancel()
        submitJob = launch {
            // When the document has no agenda item, nothing is tracked, no event is emitted, and
            // neither callback is invoked here.
            // The database is read off the main thread (Room refuses it there).
            withContext(dispatchers.ioScheduler) { welroZoRepository.getDocuments(document.id) }
                ?.let {
                    analytics.track(
                        EventTracker.Event.NewDocumentCommentEvent(
                            eventId = it.meetingId,
                            agendaItemId = it.agendaItemId,
                            meetingDocumentId = document.id))
                    // The page is stored one-based, so a pageIndex of 0 becomes page 1. Null
                    // coordinates are passed through unchanged.
                    commentEvents.value = Once(
                        CommentsViewModel.AddCommentParams(
                            meetingId = it.meetingId,
                            agendaItemId = it.agendaItemId,
                            documentId = document.id,
                            page = pageIndex + 1,
                            position = coordinates,
                            commentAbandoned = commentAbandoned,
                            commentAdded = commentAdded
                        )
                    )
                }
        }
    }
}
