/*
 * Connects user-state sync JSON to the pending-change DAO, awaiting the deferred DAO before every
 * access. fetchLastSync returns pending rows as JSON; pushChanges sends states to markSent and
 * pullChanges sends them to removeSent, each after filtering. updateUserState passes one converted
 * state to markSent.
 */
package app.sync

import kotlinx.coroutines.Deferred
import app.mapping.toUserStateJson
import app.mapping.toUserStateModel
import app.meeting.db.PendingChangeDao
import app.planner.SyncRepository
import app.sync3.UserStateRepository
import ch.velsator.boardroom.feature.userstate.entities.UserStateType
import ch.velsator.boardroom.sync.api.models.UserStateJson
import userstate.UserState

class UserStateRepository2(private val userStateDao: Deferred<PendingChangeDao>) : SyncRepository, UserStateRepository {
    private suspend fun insertUserStates(userStates: List<UserStateJson>) {
        userStateDao.await().removeSent(userStates.map { it.toUserStateModel() })
    }

    /**
     * Drops entries named Unknown, so push and pull never hand them to the DAO.
     */
    private fun filterKnownUserStates(userStates: List<UserStateJson>) = userStates.filter { it.name != UserStateType.Unknown }

    private suspend fun updateUserStates(userStates: List<UserStateJson>) {
        userStateDao.await().markSent(userStates.map { it.toUserStateModel() })
    }

    override suspend fun fetchLastSync(): List<UserStateJson> {
        return userStateDao.await().fetchPending().map { it.toUserStateJson() }
    }

    override suspend fun pushChanges(changes: List<UserStateJson>) {
        updateUserStates(filterKnownUserStates(changes))
    }

    override suspend fun pullChanges(changes: List<UserStateJson>) {
        insertUserStates(filterKnownUserStates(changes))
    }

    /**
     * Unlike pushChanges, this single-item path skips the Unknown filter.
     */
    override suspend fun updateUserState(userStateItem: UserState) {
        userStateDao.await().markSent(listOf(userStateItem.toUserStateModel()))
    }
}
