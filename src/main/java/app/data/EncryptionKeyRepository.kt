package app.data

import app.encryption.SecureStorage
import app.meeting.db.EncryptionKeyDao
import app.model.AliasedData
import kotlinx.coroutines.Deferred

/**
 * The stored encryption keys (EncryptionKeyModel rows), reached through the EncryptionKeyDao that
 * RoomRepositoryModule hands in: the secure storage that KeyManager keeps its wrapped keys in.
 */
class EncryptionKeyRepository(private val encryptionKeyDao: Deferred<*>) : SecureStorage {

    private suspend fun dao() = encryptionKeyDao.await() as EncryptionKeyDao

    override suspend fun store(str: String, bArr: ByteArray) {
        dao().insertKey(AliasedData(str, bArr))
    }

    override suspend fun load(str: String): ByteArray? = dao().findByAlias(str)?.value
}
