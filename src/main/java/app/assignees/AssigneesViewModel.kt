/*
 * Follows the selected room and publishes a MembersData built from the local member and the
 * members derived from that room's two repository streams. Each new room id cancels the previous
 * job and removes the previous room source. It then resolves the local member on the Default
 * dispatcher and, on the main thread, adds a combined source whose two string sets are merged and
 * turned into members through the repository. The source list and every value change happen on the
 * main thread, while lookups run off it.
 */
package app.assignees

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.distinctUntilChanged
import app.agenda.Member
import app.main.RoomListViewModel
import app.main.RoomMemberIdentity
import app.calsavo.SyncApi
import app.util.zipPair
import app.util2.NullSafe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * The view model is itself the output LiveData, so callers observe the object that
 * observeRoomSelector returns.
 */
class AssigneesViewModel(
    private val ownRoomMember: RoomMemberIdentity,
    private val miriRaRepository: SyncApi
) : MediatorLiveData<Any>(), CoroutineScope {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope or its other launches.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default

    /** The selected room's tasks and decisions source, removed when another room is selected. */
    private var roomSource: LiveData<*>? = null

    /**
     * Returns the members that the repository's deleteTasks yields for the given set.
     */
    private suspend fun requestAssignees(assigneeDtos: Set<String>): Set<Member> {
        return miriRaRepository.deleteTasks(assigneeDtos)
    }

    private suspend fun observeSelection(
        roomId: String,
        onAssigneesFound: suspend (assignees: Set<Member>) -> Unit
    ) {
        withContext(Dispatchers.Main) {
            // MediatorLiveData needs addSource on the main thread, and roomSource is kept so that
            // the next selection can remove it.
            addSource(
                miriRaRepository.markTaskRead(roomId)
                    .zipPair(miriRaRepository.fetchAttachment(roomId))
                    .also { roomSource = it }
            ) { (tasks, decisions) ->
                NullSafe.letTwoNonNull(tasks, decisions) { taskAssignees, decisionAssignees ->
                    launchAssignees(taskAssignees + decisionAssignees, onAssigneesFound)
                }
            }
        }
    }

    private suspend fun publishMembers(localMember: Member, remoteRoomMembers: Set<Member>) {
        withContext(Dispatchers.Main) {
            // Setting value directly is only allowed on the main thread, hence the context switch.
            val membersData = MembersData(localMember, remoteRoomMembers)
            value = membersData
        }
    }

    private fun launchAssignees(
        assigneeDtos: Set<String>,
        onAssigneesFound: suspend (assignees: Set<Member>) -> Unit
    ) {
        // Runs the lookup on the Default dispatcher and passes the resulting set to the callback.
        launch {
            val assignees = requestAssignees(assigneeDtos)
            onAssigneesFound.invoke(assignees)
        }
    }

    fun observeRoomSelector(roomSelectorFilter: LiveData<RoomListViewModel.RoomSelection>): LiveData<Any> {
        // With distinctUntilChanged, re-emitting the same selection does not restart the
        // subscription, and a selection with a null room id keeps the current room.
        val roomSelectorFilterDistinct = roomSelectorFilter.distinctUntilChanged()
        var subscription: Job? = null
        addSource(roomSelectorFilterDistinct) { removal ->
            removal.roomIdOrNull?.let { id ->
                // A newly selected room replaces the previous room's subscription
                subscription?.cancel()
                roomSource?.let { removeSource(it) }
                subscription = launch {
                    // If memberOf gives null, nothing is observed or published for this room,
                    // although the old source is already gone.
                    val localMember = ownRoomMember.memberOf(id)
                    localMember?.let {
                        // The own member is added to the set, so remote {A, B} with own member A
                        // stays {A, B}.
                        observeSelection(id) { remoteRoomMembers ->
                            publishMembers(it, remoteRoomMembers + it)
                        }
                    }
                }
            }
        }
        return this
    }

}
