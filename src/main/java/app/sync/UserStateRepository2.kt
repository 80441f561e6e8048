package app.sync

import database.DaoProvider
import app.mapping.toUserStateJson
import app.mapping.toUserStateModel
import app.meeting.db.PendingChangeDao
import app.planner.SyncRepository
import app.sync3.UserStateSaver
import ch.velsator.boardroom.feature.userstate.entities.UserStateType
import ch.velsator.boardroom.sync.api.models.UserStateJson
import userstate.UserState

class UserStateRepository2(private val userStateDao: DaoProvider) : SyncRepository, UserStateSaver {
    private suspend fun insertUserStates(userStates: List<UserStateJson>) {
        (userStateDao.dao() as PendingChangeDao).removeSent(userStates.map { toUserStateModel(it) })
    }

    /**
     * States named UserStateType.Unknown are dropped before both push and pull, so they never
     * reach the DAO; an all-Unknown input still calls the DAO with an empty list.
     */
    private fun filterKnownUserStates(userStates: List<UserStateJson>) = userStates.filter { it.name != UserStateType.Unknown }

    private suspend fun updateUserStates(userStates: List<UserStateJson>) {
        (userStateDao.dao() as PendingChangeDao).markSent(userStates.map { toUserStateModel(it) })
    }

    override suspend fun fetchLastSync(): List<UserStateJson> {
        val result = (userStateDao.dao() as PendingChangeDao).fetchPending().map { toUserStateJson(it) }
        return result
    }

    override suspend fun pushChanges(changes: List<UserStateJson>) {
        updateUserStates(filterKnownUserStates(changes))
    }

    override suspend fun pullChanges(changes: List<UserStateJson>) {
        insertUserStates(filterKnownUserStates(changes))
    }

    /**
     * Unlike pushChanges, this path applies no Unknown filter; the single state goes straight to
     * markSent.
     */
    override suspend fun saveUserState(userStateItem: UserState) {
        (userStateDao.dao() as PendingChangeDao).markSent(listOf(userStateItem.toUserStateModel()))
    }
}
