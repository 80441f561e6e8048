/*
 * Suspending lookup of an AliasedData by alias string, and its insertion.
 */
package app.meeting.db

import app.model.AliasedData

interface EncryptionKeyDao {
    suspend fun findByAlias(str: String): AliasedData?

    suspend fun insertKey(aliasedData: AliasedData)
}
