package sync3

// Suspending calls on the stored smart sync token
interface SyncApi {
  /**
   * Stores the given id as the token.
   */
  suspend fun fetchById(id: String)
  suspend fun fetchChanges(): String?
  suspend fun fetchPending()
}
