package app.planner

import androidx.lifecycle.LiveData
import app.avatar.AvatarItem
import app.file.FileRequest
import app.invitation.Invitation
import app.state.Once
import app.sync.task.Document2
import app.sync.task.DocumentType
import kotlinx.coroutines.flow.Flow

interface SyncDao {
    /**
     * Each clear method takes no key, so it affects the whole set it names.
     */
    suspend fun clearRooms(): List<FileRequest>
    suspend fun clearFiles(): List<FileRequest>
    suspend fun clearMembers(): List<FileRequest>
    suspend fun insertRoom(room: Document2)
    /** Returns the given invitation file names that no stored meeting uses. */
    suspend fun insertRooms(rooms: List<String>): List<String>
    /**
     * This is the only member here that does not suspend.
     */
    fun observeRooms(): LiveData<Once<Document2>>
    /**
     * updateRoom takes the document and then the id. updateRoomById takes them in the opposite
     * order.
     */
    suspend fun updateRoom(type: DocumentType, id: String): Boolean
    suspend fun updateRoomById(id: String, type: DocumentType)
    suspend fun clearFeatureFlags(): List<Invitation>
    suspend fun insertFiles(files: List<Document2>)
    suspend fun clearSyncState(): List<Document2>
    suspend fun updateFile(type: DocumentType, uuid: String): Flow<Document2?>
    suspend fun clearTasks(): List<AvatarItem>
    /** Returns the given document ids that no stored document uses. */
    suspend fun insertTasks(tasks: List<String>): List<String>

}
