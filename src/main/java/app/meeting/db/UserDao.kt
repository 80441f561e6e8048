/*
 * Declares the user data calls: Boolean existence and count checks, observers that return LiveData
 * or Flow streams, and inserts, saves, upserts, updates and removals over lists of ids or models.
 * Methods marked suspend must be called from a coroutine. The plain ones run on the caller's
 * thread and return their result there. The interface holds no state of its own, so every
 * behaviour comes from the implementation behind it.
 */
package app.meeting.db

import kotlinx.coroutines.flow.Flow

import androidx.lifecycle.LiveData

import app.comment.relation.AttachedTaskWithMeeting
import app.comment.relation.DecisionWithMeeting
import app.comment.relation.TaskWithMeeting
import app.model.AttachedTaskModel
import app.model.DecisionModel
import app.model.TaskModel

/**
 * Lookups are keyed by a userId string unless a parameter says name or names.
 */
interface UserDao {
    fun existsUser(userId: String): Boolean

    fun observeUser(userId: String): LiveData<List<String>>

    suspend fun insertUserList(entityList: List<TaskModel>)

    fun removeUserById(userId: String)

    fun observeUserById(userId: String): LiveData<List<String>>

    suspend fun saveUsers(user: List<AttachedTaskModel>)

    suspend fun upsertUsers(entityList: List<DecisionModel>)

    fun deleteUserByNameSync(userId: String)

    fun deleteUsers(users: List<String>)

    /**
     * The result is nullable, so a caller has to handle a null return as well as a value.
     */
    suspend fun getUserByName(name: String): TaskWithMeeting?

    fun observeUserFlow(userId: String): Flow<List<AttachedTaskModel>>

    fun deleteUsersBatch(users: List<String>)

    /**
     * Several String and String[] parameters sit side by side, so a swapped argument still
     * compiles. Keep the order exactly.
     */
    fun observeUserList(names: String, isDescending: Boolean, extraWords: Array<String>, placeholderValue: String, isMinus: Boolean, placeholderValues: Array<String>, isFalse: Boolean, placeHolderValues: Array<String>): Flow<List<DecisionWithMeeting>>

    suspend fun deleteUserById(userId: String): AttachedTaskWithMeeting?

    suspend fun insertUsersBatch(entityList: List<String>): Boolean

    suspend fun insertAttachedTask(entityList: AttachedTaskModel)

    suspend fun loadUsers(names: List<String>): Boolean

    fun markUserDeleted(blocks: String)

    suspend fun loadUserByName(columns: String): DecisionWithMeeting?

    fun clearUsersList(entityList: List<String>)

    /**
     * Takes the same eight-parameter shape as observeUserList, with String and Array<String>
     * values side by side, so the same care over argument order holds here.
     */
    fun observeUsers(clause: String, isDescending: Boolean, sql: Array<String>, placeholder: String, isMinus: Boolean, words: Array<String>, isAsterisk: Boolean, sql2: Array<String>): Flow<List<TaskWithMeeting>>

    fun updateUserTags(entityList: List<String>, value: String)

    suspend fun removeUser(userId: String): Boolean

    fun replaceUserIds(entityList: List<String>, value: String)

    suspend fun countUsers(userId: String): Boolean

    suspend fun loadUsersById(names: List<String>, userId: String)

    fun hasUser(userId: String): Boolean
}
