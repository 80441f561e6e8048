/*
 * Writes UserModel rows with insert-ignore semantics and forwards batch syncing to syncBatch.
 */
package app.meeting.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.batch.syncBatch
import app.documents.SyncUser
import app.model.UserModel

@Dao
interface UserDao2 {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertUser(user: UserModel): Long
    @Delete
    suspend fun deleteUser(user: UserModel)
    @Update
    suspend fun updateUsers(users: List<UserModel>)
    @Query("DELETE FROM UserModel")
    suspend fun clearUsers(): List<SyncUser>
    suspend fun saveUserIfNew(user: UserModel) {
        val rowId = insertUser(user)
        // IGNORE returns -1 when a row with the same key exists, and that stored row is then
        // deleted, so a repeated user ends up removed rather than kept.
        if (rowId == -1L) {
            deleteUser(user)
        }
    }
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertUsers(users: List<UserModel>)
    @Query("DELETE FROM UserModel WHERE name = :targetName")
    suspend fun deleteUserByName(targetName: String): UserModel?

    suspend fun syncUsers(users: List<UserModel>) {
        // insertUsers silently skips conflicting rows, so only updateUsers can change them.
        syncBatch(users, this::insertUsers, this::updateUsers)
    }
}
