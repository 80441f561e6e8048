package app.data

import kotlinx.coroutines.Deferred

/**
 * The stored encryption keys (EncryptionKeyModel rows), reached through the EncryptionKeyDao that
 * RoomRepositoryModule hands in. Nothing reads them through this class yet.
 */
class EncryptionKeyRepository(private val encryptionKeyDao: Deferred<*>)
