/*
 * Declares access to pending user-state changes: fetching them, marking them sent, removing them,
 * observing them by parent and kind, and deleting single changes.
 */
package app.meeting.db

import app.model.UserStateModel
import kotlinx.coroutines.flow.Flow

interface PendingChangeDao {
    suspend fun fetchPending(): List<UserStateModel>

    suspend fun markSent(items: List<UserStateModel>)

    suspend fun removeSent(items: List<UserStateModel>)

    /**
     * Calls loadPending before markSent, so the given changes are marked only after that call
     * returns without throwing.
     */
    suspend fun flushChanges(changes: List<UserStateModel>) {
        loadPending()
        markSent(changes)
    }

    fun observeChanges(parentId: String, kind: String): Flow<UserStateModel?>

    suspend fun deleteChange(
        key: String, userId: String
    ): UserStateModel?

    suspend fun loadPending()

    suspend fun removeChange(id: String): UserStateModel?
}
