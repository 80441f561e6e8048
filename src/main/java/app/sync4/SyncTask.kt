/*
 * Models each unit of synchronisation work as a subclass of one sealed base. Each subclass holds
 * the inputs its work needs and a private object that does the work. Calling execute passes the
 * task itself to that object's sync method. The executor can then read the task's fields and
 * report progress through dispatch, which forwards a SyncState and the task to the SuspendInvoker.
 * When a parent Job is given, each task owns a child Job of it, and tasks scoped to one room also
 * implement RoomIdHolder.
 */
package app.sync4

import app.elnolor.ElnoLorWorker2
import app.elnolor.ElnoLorWorker3
import app.sync.task.Document2
import app.sync.task.DocumentType
import app.sync.task.FileDownloader
import app.sync7.SyncFlow
import ch.velsator.boardroom.sync.comments.SyncComments
import ch.velsator.boardroom.sync.comments.SyncForMeetingComments
import ch.velsator.boardroom.sync.comments.SyncMentionable
import ch.velsator.boardroom.sync.featureflipper.SyncFeatureFlippers
import ch.velsator.boardroom.sync.feedback.SyncFeedbackAnswers
import ch.velsator.boardroom.sync.feedback.SyncFeedbackQuestions
import ch.velsator.boardroom.sync.groups.SyncGroups
import ch.velsator.boardroom.sync.labels.SyncLabels
import ch.velsator.boardroom.sync.labels.SyncPrivateLabels
import ch.velsator.boardroom.sync.library.SyncCorporateDocuments
import ch.velsator.boardroom.sync.library.SyncPrivateDocuments
import ch.velsator.boardroom.sync.meetings.SyncMeetings
import ch.velsator.boardroom.sync.members.SyncMembers
import ch.velsator.boardroom.sync.minutes.SyncNotes
import ch.velsator.boardroom.sync.rooms.SyncRooms
import ch.velsator.boardroom.sync.mirira.SyncAttachedTasks
import ch.velsator.boardroom.sync.mirira.SyncDecisions
import ch.velsator.boardroom.sync.mirira.SyncTasks
import ch.velsator.boardroom.sync.userstates.SyncUserStates
import documentsync.ChangeSyncFlows
import documentsync.DeleteSyncFlows
import documentsync.DocumentSyncFlows
import documentsync.LabelSyncFlows
import documentsync.OtherSyncFlows
import documentsync.PrivateDocumentSyncFlow
import java.io.File
import kotlinx.coroutines.Job

/**
 * Being sealed, all subclasses live in this file, so a when over SyncTask can be exhaustive
 * without an else branch. With kotlinx.coroutines, cancelling the parent cancels the child job,
 * and completing the child exceptionally cancels the parent. With a null parent, job stays null.
 */
sealed class SyncTask(
    open val onStatusUpdated: SuspendInvoker,
    parentJob: Job?
) {
    // Child job of the given parent, if one was passed
    val job = parentJob?.let { Job(it) }

    /**
     * Each subclass implements this as executor.sync(this), so the task only supplies data and
     * identity while the executor decides what runs.
     */
    abstract suspend fun execute()

    /**
     * Passes this task as the second argument, so one invoker shared by many tasks can tell which
     * task reported. The property read here resolves to a subclass's overriding val where there is
     * one; those overrides take the same constructor argument that reaches the base, so the
     * handler is identical.
     */
    suspend fun dispatch(state: SyncState) = onStatusUpdated.run(state, this)

    /**
     * Lets callers read the room id without knowing the concrete subclass; RoomsSyncTask,
     * UserStatesSyncTask, FeedbackQuestionsSyncTask, MentionableSyncTask, ExecutorTask,
     * FileSyncTask and the numbered executor tasks do not implement it.
     */
    interface RoomIdHolder {
        val roomId: String
    }

    class FileSyncTask @JvmOverloads constructor(
        val url: String,
        val file: File,
        override val onStatusUpdated: SuspendInvoker,
        parentJob: Job? = null,
        val fileType: DocumentType,
        private val executor: FileDownloader,
        val fileId: String? = null,
        val remoteId: String? = null
    ) : SyncTask(onStatusUpdated, parentJob) {

        /**
         * Builds the task from a Document2, turning its path string into a File, and unlike the
         * primary constructor it needs a non-null job. The arguments are positional, so reordering
         * the primary parameters can silently move fields of the same type, such as the two
         * nullable Strings at the end.
         */
        constructor(
            syncFileTask: Document2,
            statusHandler: SuspendInvoker,
            job: Job,
            executor: FileDownloader
        ) : this(
            syncFileTask.url,
            File(syncFileTask.path),
            statusHandler,
            job,
            syncFileTask.type,
            executor,
            syncFileTask.password,
            syncFileTask.id
        )

        /**
         * The downloader gets url, file, fileType and both ids through this task.
         */
        override suspend fun execute() = executor.sync(this)
    }

    /**
     * Takes a required parent Job, keeps it as a public property and also passes it to the base,
     * so job is never null here; isForce is carried for the executor to read.
     */
    class RoomTask(
        override val roomId: String,
        override val onStatusUpdated: SuspendInvoker,
        val parentJob: Job,
        private val executor: ElnoLorWorker3,
        val isForce: Boolean
    ) : SyncTask(onStatusUpdated, parentJob), RoomIdHolder {
        override suspend fun execute() = executor.sync(this)
    }

    /**
     * Shaped like RoomTask but without a room id, so it is not a RoomIdHolder; job is likewise
     * never null.
     */
    class ExecutorTask(
        override val onStatusUpdated: SuspendInvoker,
        val parentJob: Job,
        private val executor: ElnoLorWorker2,
        val isForce: Boolean
    ) : SyncTask(onStatusUpdated, parentJob) {
        override suspend fun execute() = executor.sync(this)
    }

    /**
     * Most room-scoped tasks from here through TasksSyncTask share this shape: room id, handler,
     * an optional parent and a private executor. They pass onStatusUpdated straight to the base
     * instead of overriding it.
     */
    class AttachedTasksSyncTask(
        override val roomId: String,
        onStatusUpdated: SuspendInvoker,
        parentJob: Job?,
        private val executor: SyncAttachedTasks
    ) : SyncTask(onStatusUpdated, parentJob), RoomIdHolder {
        override suspend fun execute() = executor.sync(this)
    }

    /**
     * Breaks the common argument order: meetingId comes after the handler, and parentJob is last
     * with a default of null, so callers may omit it.
     */
    class MeetingCommentsSyncTask(
        override val roomId: String,
        onStatusUpdated: SuspendInvoker,
        val meetingId: String,
        private val executor: SyncForMeetingComments,
        parentJob: Job? = null
    ) : SyncTask(onStatusUpdated, parentJob), RoomIdHolder {
        override suspend fun execute() = executor.sync(this)
    }

    class CommentsSyncTask(
        override val roomId: String,
        onStatusUpdated: SuspendInvoker,
        parentJob: Job?,
        private val executor: SyncComments
    ) : SyncTask(onStatusUpdated, parentJob), RoomIdHolder {
        override suspend fun execute() = executor.sync(this)
    }

    class CorporateDocumentsSyncTask(
        override val roomId: String,
        onStatusUpdated: SuspendInvoker,
        parentJob: Job?,
        private val executor: SyncCorporateDocuments
    ) : SyncTask(onStatusUpdated, parentJob), RoomIdHolder {
        override suspend fun execute() = executor.sync(this)
    }

    class LabelsSyncTask(
        override val roomId: String,
        onStatusUpdated: SuspendInvoker,
        parentJob: Job?,
        private val executor: SyncLabels
    ) : SyncTask(onStatusUpdated, parentJob), RoomIdHolder {
        override suspend fun execute() = executor.sync(this)
    }

    class DecisionsSyncTask(
        override val roomId: String,
        onStatusUpdated: SuspendInvoker,
        parentJob: Job?,
        private val executor: SyncDecisions
    ) : SyncTask(onStatusUpdated, parentJob), RoomIdHolder {
        override suspend fun execute() = executor.sync(this)
    }

    class FeatureFlippersSyncTask(
        override val roomId: String,
        onStatusUpdated: SuspendInvoker,
        parentJob: Job?,
        private val executor: SyncFeatureFlippers
    ) : SyncTask(onStatusUpdated, parentJob), RoomIdHolder {
        override suspend fun execute() = executor.sync(this)
    }

    class FeedbackAnswersSyncTask(
        override val roomId: String,
        onStatusUpdated: SuspendInvoker,
        parentJob: Job?,
        private val executor: SyncFeedbackAnswers
    ) : SyncTask(onStatusUpdated, parentJob), RoomIdHolder {
        override suspend fun execute() = executor.sync(this)
    }

    /**
     * Has no room id, so it is not a RoomIdHolder.
     */
    class FeedbackQuestionsSyncTask(
        onStatusUpdated: SuspendInvoker,
        parentJob: Job?,
        private val executor: SyncFeedbackQuestions
    ) : SyncTask(onStatusUpdated, parentJob) {
        override suspend fun execute() = executor.sync(this)
    }

    class GroupsSyncTask(
        override val roomId: String,
        onStatusUpdated: SuspendInvoker,
        parentJob: Job?,
        private val executor: SyncGroups
    ) : SyncTask(onStatusUpdated, parentJob), RoomIdHolder {
        override suspend fun execute() = executor.sync(this)
    }

    class MeetingsSyncTask(
        override val roomId: String,
        onStatusUpdated: SuspendInvoker,
        parentJob: Job?,
        private val executor: SyncMeetings
    ) : SyncTask(onStatusUpdated, parentJob), RoomIdHolder {
        override suspend fun execute() = executor.sync(this)
    }

    class MembersSyncTask(
        override val roomId: String,
        onStatusUpdated: SuspendInvoker,
        parentJob: Job?,
        private val executor: SyncMembers
    ) : SyncTask(onStatusUpdated, parentJob), RoomIdHolder {
        override suspend fun execute() = executor.sync(this)
    }

    /**
     * Keyed by eventId with an optional parentId that defaults to null, not by room. parentJob
     * comes last and defaults to null.
     */
    class MentionableSyncTask(
        val eventId: String,
        val parentId: String? = null,
        onStatusUpdated: SuspendInvoker,
        private val executor: SyncMentionable,
        parentJob: Job? = null
    ) : SyncTask(onStatusUpdated, parentJob) {
        override suspend fun execute() = executor.sync(this)
    }

    class NotesSyncTask(
        override val roomId: String,
        onStatusUpdated: SuspendInvoker,
        parentJob: Job?,
        private val executor: SyncNotes
    ) : SyncTask(onStatusUpdated, parentJob), RoomIdHolder {
        override suspend fun execute() = executor.sync(this)
    }

    class PrivateDocumentsSyncTask(
        override val roomId: String,
        onStatusUpdated: SuspendInvoker,
        parentJob: Job?,
        private val executor: SyncPrivateDocuments
    ) : SyncTask(onStatusUpdated, parentJob), RoomIdHolder {
        override suspend fun execute() = executor.sync(this)
    }

    class PrivateLabelsSyncTask(
        override val roomId: String,
        onStatusUpdated: SuspendInvoker,
        parentJob: Job?,
        private val executor: SyncPrivateLabels
    ) : SyncTask(onStatusUpdated, parentJob), RoomIdHolder {
        override suspend fun execute() = executor.sync(this)
    }

    class RoomsSyncTask(
        onStatusUpdated: SuspendInvoker,
        parentJob: Job?,
        private val executor: SyncRooms
    ) : SyncTask(onStatusUpdated, parentJob) {
        override suspend fun execute() = executor.sync(this)
    }

    class TasksSyncTask(
        override val roomId: String,
        onStatusUpdated: SuspendInvoker,
        parentJob: Job?,
        private val executor: SyncTasks
    ) : SyncTask(onStatusUpdated, parentJob), RoomIdHolder {
        override suspend fun execute() = executor.sync(this)
    }

    class UserStatesSyncTask(
        onStatusUpdated: SuspendInvoker,
        parentJob: Job?,
        private val executor: SyncUserStates
    ) : SyncTask(onStatusUpdated, parentJob) {
        override suspend fun execute() = executor.sync(this)
    }

    /**
     * The numbered executor tasks from here to the end carry only the handler and an optional
     * parent, so their behaviour rests entirely on their executor. Each overrides onStatusUpdated
     * with the same value it passes to the base.
     */
    class FirstExecutorTask(
        override val onStatusUpdated: SuspendInvoker,
        parentJob: Job?,
        private val executor: PrivateDocumentSyncFlow
    ) : SyncTask(onStatusUpdated, parentJob) {
        override suspend fun execute() = executor.sync(this)
    }

    class SecondExecutorTask(
        override val onStatusUpdated: SuspendInvoker,
        parentJob: Job?,
        private val executor: LabelSyncFlows
    ) : SyncTask(onStatusUpdated, parentJob) {
        override suspend fun execute() = executor.sync(this)
    }

    class ThirdExecutorTask(
        override val onStatusUpdated: SuspendInvoker,
        parentJob: Job?,
        private val executor: ChangeSyncFlows
    ) : SyncTask(onStatusUpdated, parentJob) {
        override suspend fun execute() = executor.sync(this)
    }

    class FourthExecutorTask(
        override val onStatusUpdated: SuspendInvoker,
        parentJob: Job?,
        private val executor: DeleteSyncFlows
    ) : SyncTask(onStatusUpdated, parentJob) {
        override suspend fun execute() = executor.sync(this)
    }

    class FifthExecutorTask(
        override val onStatusUpdated: SuspendInvoker,
        parentJob: Job?,
        private val executor: DocumentSyncFlows
    ) : SyncTask(onStatusUpdated, parentJob) {
        override suspend fun execute() = executor.sync(this)
    }

    class SixthExecutorTask(
        override val onStatusUpdated: SuspendInvoker,
        parentJob: Job?,
        private val executor: OtherSyncFlows
    ) : SyncTask(onStatusUpdated, parentJob) {
        override suspend fun execute() = executor.sync(this)
    }

    class SeventhExecutorTask(
        override val onStatusUpdated: SuspendInvoker,
        parentJob: Job?,
        private val executor: SyncFlow
    ) : SyncTask(onStatusUpdated, parentJob) {
        override suspend fun execute() = executor.sync(this)
    }

}
