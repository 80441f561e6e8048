package app.meeting.db

import kotlinx.coroutines.flow.Flow

interface PendingChangeDao {
    suspend fun fetchPending(): List<String>

    suspend fun markSent(items: List<String>)

    /**
     * loadPending runs first; only the passed changes are then marked sent.
     */
    suspend fun flushChanges(changes: List<String>) {
        loadPending()
        markSent(changes)
    }

    fun observeChanges(parentId: String, kind: String): Flow<List<String>>

    suspend fun deleteChange(
        parentId: String, id: String
    )

    suspend fun loadPending()

    suspend fun removeChange(id: String)
}
