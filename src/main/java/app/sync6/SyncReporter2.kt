/*
 * Collects sync task failures and sends summary events to Sentry. recordTaskStatus appends a (task
 * label, room id) pair for each errored task, and sendReport later groups those pairs by room id.
 * sendReport also counts entities per room from the store and reports the time elapsed since the
 * last reset. sendRoomsReport sends a separate event with the room count from a coroutine. reset
 * cancels pending coroutines, clears the failures and restarts the clock, so it belongs at the
 * start of each sync run.
 */
package app.sync6

import io.sentry.event.interfaces.MessageInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.auth.ApiService
import app.keys.ExhaustiveGuard
import app.planner.LibrarySyncStore
import app.sync4.SyncState
import app.sync4.SyncTask
import io.sentry.event.Event
import io.sentry.event.EventBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import io.sentry.SentryClient
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

class SyncReporter2(
    private val syncRepository: LibrarySyncStore,
    private val reportSender: SentryClient?,
    private val setupRepository: ApiService,
) : CoroutineScope {

    /**
     * Stays 0 until reset runs, so the reported elapsed time is only meaningful after a reset.
     */
    private var startTime = 0L
    /**
     * Reads the current job on each access, so coroutines launched after reset attach to the new
     * Job and not the cancelled one.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Default
    private var job = Job(null)
    /**
     * Duplicates are kept, so a task that fails twice is listed twice.
     */
    private val failedRequests = mutableListOf<Pair<String, String>>()

    /**
     * Only Error states record anything. An errored task that is neither a RoomIdHolder nor an
     * ExecutorTask is ignored.
     */
    fun recordTaskStatus(status: SyncState, task: SyncTask) {
        if (status is SyncState.Error) {
            if (task is SyncTask.RoomIdHolder) {
                // The first matching branch wins, so each specific task gets its own label before
                // the RoomTask and ExecutorTask catch-all maps the rest to "smart_sync".
                val taskName = when (task) {
                    is SyncTask.MembersSyncTask -> "members"
                    is SyncTask.MeetingsSyncTask -> "meetings"
                    is SyncTask.GroupsSyncTask -> "groups"
                    is SyncTask.RoomsSyncTask -> "rooms"
                    is SyncTask.UserStatesSyncTask -> "statesDown"
                    is SyncTask.SeventhExecutorTask -> "statesUp"
                    is SyncTask.FileSyncTask -> "file"
                    is SyncTask.CommentsSyncTask -> "comments"
                    is SyncTask.MeetingCommentsSyncTask -> "comments_for_meeting"
                    is SyncTask.MentionableSyncTask -> "mentionable_for_event"
                    is SyncTask.CorporateDocumentsSyncTask -> "corporate_documents"
                    is SyncTask.PrivateDocumentsSyncTask -> "private_documents"
                    is SyncTask.LabelsSyncTask -> "corporate_library_labels"
                    is SyncTask.PrivateLabelsSyncTask -> "private_library_labels"
                    is SyncTask.FeatureFlippersSyncTask -> "feature_flags"
                    is SyncTask.FeedbackQuestionsSyncTask -> "meeting_feedback_questions"
                    is SyncTask.FeedbackAnswersSyncTask -> "meeting_feedback_answers"
                    is SyncTask.FifthExecutorTask -> "upsync_modified_documents_meta"
                    is SyncTask.ThirdExecutorTask -> "upsync_deleted_documents_meta"
                    is SyncTask.SixthExecutorTask -> "upsync_modified_label_meta"
                    is SyncTask.FourthExecutorTask -> "upsync_deleted_label_meta"
                    is SyncTask.SecondExecutorTask -> "upsync_created_label_meta"
                    is SyncTask.FirstExecutorTask -> "upsync_created_priv_document_meta"
                    is SyncTask.NotesSyncTask -> "notes"
                    is SyncTask.TasksSyncTask -> "tasks"
                    is SyncTask.DecisionsSyncTask -> "decisions"
                    is SyncTask.AttachedTasksSyncTask -> "attached_tasks"
                    is SyncTask.RoomTask, is SyncTask.ExecutorTask -> "smart_sync"
                }
                this.failedRequests.add(taskName to task.roomId)

            } else if (task is SyncTask.ExecutorTask) {
                // An executor task without a room id is recorded under the key "global".
                failedRequests.add("smart_sync" to "global")
            }
        }
    }

    /**
     * Returns at once, and the event is sent later on Dispatchers.Default. A reset cancels the
     * launch if it has not yet run.
     */
    fun sendRoomsReport(status: SyncState) {
        when (status) {
            is SyncState.Error, is SyncState.Running -> {
                launch {
                    val currentProfile = setupRepository.getProfile()
                    val level = when (status) {
                        is SyncState.Error -> Event.Level.ERROR
                        is SyncState.Running -> syncRepository.drafts.let {
                            if (it.isEmpty()) Event.Level.WARNING else Event.Level.INFO
                        }

                        else -> Event.Level.WARNING
                    }
                    reportSender?.sendEvent(EventBuilder().apply {
                        withLevel(level)
                        withMessage("Sync Rooms report for user: $currentProfile")
                        // When the profile is null, the message interface is skipped, but the
                        // message text still contains "null".
                        currentProfile?.let { withSentryInterface(MessageInterface("Sync Rooms report : {}", it)) }
                        withExtra("roomsQuantity", syncRepository.drafts.size)
                    })
                }
            }

            else -> ExhaustiveGuard.exhaustive()
        }
    }

    /**
     * getProfile runs before the try, so an exception from it reaches the caller instead of being
     * logged.
     */
    suspend fun sendReport() {
        val currentProfile = setupRepository.getProfile()
        try {
            // ERROR if any failure was recorded since the last reset.
            val level = if (failedRequests.isEmpty()) Event.Level.INFO else Event.Level.ERROR

            // Rooms sharing a name collapse into one entry, the last one winning.
            val report = syncRepository.drafts.map { room ->
                room.name to mapOf(
                    "members" to syncRepository.comments.count { link -> link.roomId == room.id },
                    "meetings" to syncRepository.attachments.count { m -> m.roomId == room.id },
                    "groups" to syncRepository.labels.count { m -> m.roomId == room.id }
                )
            }.toMap()


            // For example, [("members","r1"),("notes","r1"),("smart_sync","global")] becomes
            // {"r1": two pairs, "global": one pair}.
            val failedReport = failedRequests.groupBy { it.second }

            reportSender?.sendEvent(EventBuilder().apply {
                withLevel(level)
                withMessage("Sync report for user: $currentProfile")
                currentProfile?.let { withSentryInterface(MessageInterface("Sync report for user: {}", it)) }
                withExtra("rooms", syncRepository.drafts.map { room -> room.id to room.name })
                withExtra("Entities Count", report)
                withExtra("Failed Requests", JSONObject(failedReport))
                // Measured from the clock started by the last reset.
                withExtra("Time (millis)", System.currentTimeMillis() - startTime)
            })
        } catch (e: Exception) {
            // Failures while building or sending the report are logged and not rethrown.
            Timber.e(e, "Cannot generate report sync for user $currentProfile")
        }
    }

    fun reset() {
        // The old job is cancelled before it is replaced, so room reports still queued from the
        // previous run are not sent.
        job.cancel()
        job = Job(null)
        failedRequests.clear()
        startTime = System.currentTimeMillis()
    }
}
