/*
 * Declares the tasks-and-decisions data operations: suspending fetch, save, delete and update
 * calls, plus two non-suspending observe calls that stream decisions or tasks filtered by room, by
 * arrays of members, groups, meetings and states, and by a sort order. Statuses come back as
 * StateData, and the update calls return TaskAndDecisionDetails.
 */
package app.calsavo

import androidx.lifecycle.LiveData
import app.agenda.Member
import app.changestate.StateData
import app.selvenor.MiriRaInput
import app.selvenor.TaskAndDecisionDetails
import app.ui3.SortingOrder
import ch.velsator.boardroom.sync.api.models.AttachedTaskJson
import ch.velsator.boardroom.sync.api.models.DecisionJson
import ch.velsator.boardroom.sync.api.models.TaskJson
import kotlinx.coroutines.flow.Flow

interface SyncApi {
    /**
     * It suspends and also returns a Flow of Boolean, so the caller awaits the call first and then
     * collects the result.
     */
    suspend fun clearDraft(id: String): Flow<Boolean>

    suspend fun deleteAttachment(decisionId: String)

    suspend fun deleteDecision(decisionId: String): StateData

    suspend fun deleteMeeting(id: String): Flow<Boolean>

    /**
     * Takes a Set, so a repeated element appears only once.
     */
    suspend fun deleteTasks(ids: Set<String>): Set<Member>

    suspend fun fetchAgenda(id: String): Boolean

    /**
     * Returns LiveData rather than Flow, as markTaskRead does too.
     */
    suspend fun fetchAttachment(id: String): LiveData<Set<String>>

    suspend fun fetchComments(id: String): Boolean

    suspend fun fetchDecision(id: String): StateData

    suspend fun fetchMeeting(rawContentId: String): Boolean

    suspend fun fetchTask(id: String): StateData

    /**
     * The four arrays are positional, so their order must match the implementation's.
     */
    fun observeDecisions(
        roomData: RoomData,
        members: Array<String>,
        groups: Array<String>,
        meetings: Array<String>,
        states: Array<String>,
        sorting: SortingOrder
    ): Flow<List<Decision>>

    /**
     * Takes the same four filter arrays as observeDecisions, plus two task-only flags, unusedTasks
     * and onlyRelevant, placed before the sort order.
     */
    fun observeTasks(
        roomData: RoomData,
        members: Array<String>,
        groups: Array<String>,
        meetings: Array<String>,
        states: Array<String>,
        unusedTasks: Boolean,
        onlyRelevant: Boolean,
        sorting: SortingOrder
    ): Flow<List<Task>>

    suspend fun saveAttachedTask(attachedTask: AttachedTaskJson)

    suspend fun saveDecision(decision: DecisionJson)

    suspend fun saveTask(task: TaskJson)

    /**
     * Takes a list of strings, unlike saveTask's TaskJson, and answers with a Boolean.
     */
    suspend fun saveTasks(tasks: List<String>): Boolean

    /**
     * Each update method takes the input together with a separate string.
     */
    suspend fun updateDecision(model: MiriRaInput, status: String): TaskAndDecisionDetails

    suspend fun updateField(model: MiriRaInput, status: String): TaskAndDecisionDetails

    suspend fun updateTask(model: MiriRaInput, status: String): TaskAndDecisionDetails

    suspend fun markTaskRead(taskId: String): LiveData<Set<String>>
}
