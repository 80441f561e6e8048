package app.sync

import kotlinx.coroutines.flow.Flow

/**
 * Keeps the [SyncModels] status of the current endpoint.
 */
interface SyncStore {
    val syncStatus: SyncModels

    fun setSyncStatus(status: SyncModels)

    fun observeSyncStatus(): Flow<SyncModels>
}
