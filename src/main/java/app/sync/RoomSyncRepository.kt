/*
 * Serves the room's tasks, decisions, members, notes and pending changes from local DAOs that
 * arrive as Deferred values, so each method first awaits the DAO it needs. The two observe methods
 * pass the assignee, meeting and status filters to a DAO query, then filter by group, overdue
 * state and description in memory, sort, and map each row to a model, with edit rights taken from
 * the meeting's editors list. The single-item methods load or delete one row and map it to details
 * or StateData, falling back to the type's default when no row comes back. All time checks read
 * the injected utcClock.
 */
package app.sync

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import ch.velsator.boardroom.sync.api.models.AttachedTaskJson
import ch.velsator.boardroom.sync.api.models.DecisionJson
import ch.velsator.boardroom.sync.api.models.TaskJson
import ch.velsator.boardroom.sync.api.models.TaskState
import app.changestate.StateData
import app.meeting.db.ItemDao
import app.meeting.db.MemberDao
import app.meeting.db.NoteDao
import app.meeting.db.PendingChangeDao
import app.meeting.db.UserDao
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.mapping.attachedDecisionToModel
import app.mapping.attachedTaskFromJson
import app.mapping.decisionFromJson
import app.mapping.decisionItemToDetail
import app.mapping.decisionItemToStateData
import app.mapping.isOverdue
import app.mapping.isTaskFinished
import app.mapping.meetingTaskItemToDetail
import app.mapping.meetingTaskItemToStateData
import app.mapping.meetingTaskToModel
import app.mapping.taskFromJson
import app.mapping.taskItemToDetail
import app.mapping.taskItemToStateData
import app.mapping.toProfile
import org.threeten.bp.Clock
import org.threeten.bp.Instant
import app.comment.relation.DecisionWithMeeting
import app.comment.relation.MeetingRelation
import app.comment.relation.TaskWithMeeting
import app.schedulers.DefaultSchedulerProvider
import app.schedulers.SchedulerProvider
import app.ui3.SortingOrder
import app.selvenor.TaskAndDecisionDetails
import app.selvenor.MiriRaInput
import app.calsavo.Decision
import app.calsavo.RoomData
import app.calsavo.SyncApi
import app.calsavo.Task
import app.util.combineWithProvider
import app.util.toDate2 as toDate

/**
 * SchedulerProvider members are delegated to dispatchersProvider, which defaults to
 * DefaultSchedulerProvider.INSTANCE; utcClock is public and supplies the current instant for every
 * overdue, expiry and state-change stamp.
 */
class RoomSyncRepository(
    private val roomDao: Deferred<ItemDao>,
    private val memberDao: Deferred<MemberDao>,
    private val miriRaDao: Deferred<UserDao>,
    private val notesDao: Deferred<NoteDao>,
    private val userStateDao: Deferred<PendingChangeDao>,
    val utcClock: Clock,
    private val dispatchersProvider: SchedulerProvider = DefaultSchedulerProvider.INSTANCE
) : SyncApi, SchedulerProvider by dispatchersProvider {

    override fun observeTasks(
        roomData: RoomData,
        assigneeFilters: Array<String>,
        groupFilters: Array<String>,
        meetingFilters: Array<String>,
        statusFilters: Array<String>,
        includeOverdue: Boolean,
        hasDescription: Boolean,
        sort: SortingOrder
    ): Flow<List<Task>> {
        return combineWithProvider {
            // Each filter array goes to the query with a flag saying whether it has entries, plus
            // the literal "unassigned"; the remaining filters, the sort and the mapping then run
            // in memory on each emitted list, in the order shown.
            miriRaDao.await().observeUsers(
                roomData.roomId,
                assigneeFilters.isNotEmpty(),
                assigneeFilters,
                "unassigned",
                meetingFilters.isNotEmpty(),
                meetingFilters,
                statusFilters.isNotEmpty(),
                statusFilters
            ).map { tasksAndSort ->
                val tasksWithMeetings = tasksAndSort
                    .asSequence()
                    .applyUserFilter(roomData)
                    .applyNameFilter(groupFilters)
                    .applyOverdueFlag(includeOverdue)
                    .applyDescriptionFlag(hasDescription)
                    .applySortFlag(sort)
                    .mapToTasks(roomData)
                tasksWithMeetings
                    .toList()
            }
        }
    }

    // Keeps relations whose meeting lists one of the given group ids
    private fun <T : MeetingRelation> Sequence<T>.applyNameFilter(filters: Array<String>): Sequence<T> =
        filter { relation ->
            val result = if (filters.isEmpty()) {
                // An empty group filter keeps every relation, so the meeting is not even read.
                true
            } else {
                val meeting = relation.meeting
                // With group filters given, a relation without a meeting is dropped, and a null
                // list counts as no match because only an exact true passes.
                meeting != null && (
                    meeting.allViewers?.any { groupId -> groupId in filters } == true ||
                        meeting.allAttendees?.any { groupId -> groupId in filters } == true ||
                        meeting.allEditors?.any { groupId -> groupId in filters } == true
                    )
            }
            result
        }

    // A missing group id, meeting or list does not restrict the relation
    private fun <T : MeetingRelation> Sequence<T>.applyUserFilter(roomData: RoomData): Sequence<T> {
        return filter { relation ->
            val groupId = roomData.groupId
            when {
                groupId == null -> true
                else -> relation.meeting?.let { meeting ->
                    meeting.allViewers?.contains(groupId) != false ||
                        meeting.allAttendees?.contains(groupId) != false ||
                        meeting.allEditors?.contains(groupId) != false
                } ?: true
            }
        }
    }

    private fun Sequence<TaskWithMeeting>.applyOverdueFlag(includeOverdue: Boolean): Sequence<TaskWithMeeting> {
        return filter { taskWithMeeting ->
            if (!includeOverdue) {
                // When the flag is off the filter keeps everything; when on, only overdue tasks
                // remain.
                return@filter true
            }
            val taskModel = taskWithMeeting.taskModel
            // TaskState.valueOf throws IllegalArgumentException if the stored state string is not
            // the exact name of a constant.
            val state = TaskState.valueOf(taskModel.taskAndDecisionModel.state)
            isOverdue(
                state.isTaskFinished(),
                taskModel.dueAt,
                utcClock.instant()
            )
        }
    }

    private fun Sequence<TaskWithMeeting>.applyDescriptionFlag(hasDescription: Boolean): Sequence<TaskWithMeeting> {
        return filter { taskWithMeeting ->
            !hasDescription || !taskWithMeeting.taskModel.taskAndDecisionModel.latestStateChangeText.isNullOrBlank()
        }
    }

    private fun Sequence<TaskWithMeeting>.applySortFlag(sortingFlag: SortingOrder):
            Sequence<TaskWithMeeting> = when (sortingFlag) {
        SortingOrder.ASC -> {
            // sortedWith on a Sequence buffers all remaining elements before yielding any, so this
            // step sees the whole filtered list.
            this.sortedWith(getComparator())
        }
        SortingOrder.DESC -> {
            this.sortedWith(getComparator(false))
        }
    }

    /**
     * Sort keys are text, then dueAt, then stateOrder; the second and third keys only matter when
     * the earlier ones tie.
     */
    private fun getComparator(asc: Boolean = true): Comparator<TaskWithMeeting> {
        return compareInOrder(
            asc,
            { task: TaskWithMeeting -> task.taskModel.taskAndDecisionModel.text },
            { task: TaskWithMeeting -> task.taskModel.dueAt },
            { task: TaskWithMeeting -> task.taskModel.taskAndDecisionModel.stateOrder }
        )
    }

    private fun getDecisionComparator(asc: Boolean = true): Comparator<DecisionWithMeeting> {
        return compareInOrder(
            asc,
            { decision: DecisionWithMeeting -> decision.decisionModel.taskAndDecisionModel.text },
            { decision: DecisionWithMeeting -> decision.decisionModel.reviewAt },
            { decision: DecisionWithMeeting -> decision.decisionModel.taskAndDecisionModel.stateOrder }
        )
    }

    // Ascending order puts the first key in descending order and the date ascending; descending flips both
    private fun <T> compareInOrder(
        asc: Boolean,
        selector1: (T) -> Comparable<*>?,
        selector2: (T) -> Comparable<*>?,
        selector3: (T) -> Comparable<*>?
    ): Comparator<T> {
        return when {
            // Example, ASC: texts "b", "a", "b" come out "b", "b", "a", and the two "b" tasks are
            // ordered by earlier date first. Nulls compare lower than any value, so a null text
            // lands last in ASC and first in DESC, while stateOrder always stays ascending.
            asc -> compareByDescending(selector1).thenBy(selector2).thenBy(selector3)
            else -> compareBy(selector1).thenByDescending(selector2)
                .thenBy(selector3)
        }
    }

    override fun observeDecisions(
        roomData: RoomData,
        assigneeFilters: Array<String>,
        groupFilters: Array<String>,
        meetingFilters: Array<String>,
        statusFilters: Array<String>,
        sort: SortingOrder
    ): Flow<List<Decision>> {
        // Mirrors observeTasks with the same DAO arguments, but has no overdue or description
        // filters and sorts by reviewAt instead of dueAt.
        return combineWithProvider {
            miriRaDao.await()
                .observeUserList(
                    roomData.roomId,
                    assigneeFilters.isNotEmpty(),
                    assigneeFilters,
                    "unassigned",
                    meetingFilters.isNotEmpty(),
                    meetingFilters,
                    statusFilters.isNotEmpty(),
                    statusFilters
                ).map { tasksAndSort ->
                    tasksAndSort
                        .asSequence()
                        .applyUserFilter(roomData)
                        .applyNameFilter(groupFilters)
                        .applyDecisionSortFlag(sort)
                        .mapToDecisions(roomData)
                        .toList()
                }
        }
    }

    override suspend fun saveDecision(
        decision: DecisionJson
    ) {
        // The single converted decision is wrapped in a one-element list for the batch upsert.
        miriRaDao.await().upsertUsers(
            listOf(decision.decisionFromJson())
        )
    }

    override suspend fun updateField(
        model: MiriRaInput,
        status: String
    ): TaskAndDecisionDetails {
        // The lookup key is tasksAndDecisionItemId; when found, the mapping receives the model,
        // the new status and the current instant, otherwise TaskAndDecisionDetails.default is
        // returned.
        return miriRaDao.await().loadUserByName(
            model.tasksAndDecisionItemId
        )?.let { decisionItem ->
            decisionItem.decisionItemToDetail(
                model,
                status,
                utcClock.instant()
            )
        } ?: TaskAndDecisionDetails.default
    }

    override suspend fun deleteDecision(
        decisionId: String
    ): StateData {
        // The row returned by the DAO call, if any, becomes StateData; a null result gives
        // StateData.default.
        return miriRaDao.await()
            .deleteUserById(decisionId)?.let { task ->
                task.taskItemToStateData()
            } ?: StateData.default
    }

    override suspend fun deleteAttachment(decisionId: String) =
        miriRaDao.await().clearUsersList(listOf(decisionId))

    private fun Sequence<DecisionWithMeeting>.applyDecisionSortFlag(sortingFlag: SortingOrder): Sequence<DecisionWithMeeting> {
        return when (sortingFlag) {
            SortingOrder.ASC -> sortedWith(getDecisionComparator())
            SortingOrder.DESC -> sortedWith(getDecisionComparator(false))
        }
    }

    private fun Sequence<DecisionWithMeeting>.mapToDecisions(roomData: RoomData): Sequence<Decision> {
        return map { decision ->
            val meetingAndTask = decision.decisionModel
            val meeting = decision.meeting
            val member = roomData.ownMemberIdForRoom
            val allEditors = meeting?.allEditors
            // Edit rights need both a meeting and an editors list containing ownMemberIdForRoom; a
            // missing meeting or list yields false.
            val hasEdit = allEditors?.contains(member) == true
            meetingAndTask.attachedDecisionToModel(member, hasEdit)
        }
    }

    private fun Sequence<TaskWithMeeting>.mapToTasks(roomData: RoomData): Sequence<Task> {
        return map { task ->
            val taskModel = task.taskModel
            val meeting = task.meeting
            val member = roomData.ownMemberIdForRoom
            val allEditors = meeting?.allEditors
            val hasEdit = allEditors?.contains(member) == true
            taskModel.meetingTaskToModel(member, hasEdit)
        }
    }

    override suspend fun updateTask(
        model: MiriRaInput,
        status: String
    ): TaskAndDecisionDetails {
        val dao = miriRaDao.await()
        // This path requires tasksAndDecisionAttachedItemId rather than the item id; if it is null
        // the call throws after awaiting the DAO and before any DAO query.
        val attachedItemId = model.tasksAndDecisionAttachedItemId
            ?: throw IllegalStateException(
                "attached item id cannot be null for attached task change status request"
            )
        return dao
            .deleteUserById(attachedItemId)?.let {
                it.taskItemToDetail(
                    model,
                    status,
                    utcClock.instant()
                )
            } ?: TaskAndDecisionDetails.default
    }

    override suspend fun saveAttachedTask(
        attachedTask: AttachedTaskJson
    ) {
        miriRaDao.await().insertAttachedTask(
            attachedTask.attachedTaskFromJson()
        )
    }

    override suspend fun fetchTask(
        id: String
    ): StateData {
        // Uses loadUserByName with the decision-item mapping, while fetchDecision below uses
        // getUserByName with the meeting-task mapping.
        return miriRaDao.await()
            .loadUserByName(id)?.let { decision ->
                decision.decisionItemToStateData()
            } ?: StateData.default
    }

    override suspend fun fetchDecision(
        id: String
    ): StateData {
        return miriRaDao.await()
            .getUserByName(id)?.let { itemWithMeeting ->
                itemWithMeeting.meetingTaskItemToStateData()
            } ?: StateData.default
    }

    override suspend fun updateDecision(
        model: MiriRaInput,
        status: String
    ): TaskAndDecisionDetails {
        return miriRaDao.await()
            .getUserByName(model.tasksAndDecisionItemId)?.let {
                it.meetingTaskItemToDetail(model, status, utcClock.instant())
            } ?: TaskAndDecisionDetails.default
    }

    // Loads the members chunk by chunk, 999 ids at a time
    override suspend fun deleteTasks(ids: Set<String>) =
        ids.chunked(999).flatMap { chunkedIds ->
            val members = memberDao.await().deleteByIds(chunkedIds)
            val sortedMembers = members.sortedBy { it.user.lastName }
            val item = sortedMembers.map {
                val member = it.toProfile(listOf())
                member
            }
            item
        }.toSet()

    /**
     * These four methods return the DAO result unchanged, with no mapping or default.
     */
    override suspend fun deleteMeeting(
        id: String
    ) = roomDao.await().observeById(id)

    override suspend fun fetchAgenda(
        id: String
    ) = miriRaDao.await().removeUser(id)

    override suspend fun fetchComments(
        id: String
    ) = miriRaDao.await().countUsers(id)

    override suspend fun fetchMeeting(
        rawContentId: String
    ) = roomDao.await().deleteByName(rawContentId)

    override suspend fun saveTask(
        task: TaskJson
    ) {
        // Like saveDecision, the converted task is sent as a one-element list.
        miriRaDao.await().insertUserList(listOf(task.taskFromJson()))
    }

    // Answers true as soon as the notes or the tasks of the agenda items report a match; else whether decisions do
    override suspend fun saveTasks(
        tasks: List<String>
    ): Boolean {
        val agendaItemIds = tasks
        return when {
            // The checks run in order and stop at the first true, so the decision check runs only
            // when both checks answer false.
            notesDao.await().existsByAgendaItemIds(agendaItemIds) -> true
            miriRaDao.await().insertUsersBatch(agendaItemIds) -> true
            else -> miriRaDao.await().loadUsers(agendaItemIds)
        }
    }

    /**
     * distinctUntilChanged compares the emitted lists before they become sets, so two lists
     * differing only in order both pass and produce equal sets; duplicates within one list
     * collapse in the set.
     */
    override suspend fun markTaskRead(taskId: String) =
        miriRaDao.await()
            .observeUser(taskId)
            .distinctUntilChanged()
            .map { it.toSet() }

    override suspend fun clearDraft(id: String): Flow<Boolean> {
        // The pending change is looked up under the key "MinutesFeatureRequested" and the given
        // id.
        return userStateDao.await().observeChanges(
            "MinutesFeatureRequested", id
        ).map { model ->
            if (model == null) {
                // No stored change means false.
                return@map false
            }
            // Only an explicit false counts here; a null valueBoolean counts as not false.
            // Example: valueBoolean null with expiry tomorrow gives true, while valueBoolean true
            // with an expiry in the past gives false.
            val booleanValue = (model.valueBoolean != null)
                    && (model.valueBoolean == false)
            // The expiry is compared with utcClock, like the other time checks. An unexpired
            // change counts even when valueBoolean is true.
            booleanValue || (model.expiry?.after(utcClock.instant().toDate()) == true)
        }
    }

    /**
     * Same pattern as markTaskRead: unchanged emissions are dropped and each list is turned into a
     * set.
     */
    override suspend fun fetchAttachment(id: String) =
        miriRaDao.await()
            .observeUserById(id)
            .distinctUntilChanged()
            .map {
                it.toSet()
            }
}
