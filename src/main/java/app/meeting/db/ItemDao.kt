package app.meeting.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.model.RoomModel
import kotlinx.coroutines.flow.Flow

@Dao
interface ItemDao {

    // safe insert, returns -1 when the row already exists
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertOrIgnore(item: RoomModel): Long

    // force insert, replaces an existing row
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: RoomModel)

    /**
     * Room Flows over RoomModel, including observeAll and observeCount, re-emit after this clears
     * the table.
     */
    @Query("DELETE FROM RoomModel")
    suspend fun clearAll()

    // flows for reactive UI
    @Query("SELECT * FROM RoomModel ORDER BY name ASC")
    fun observeAll(): Flow<List<RoomModel>>

    /**
     * Emits null while no row has this id, and emits again after any write to RoomModel.
     */
    @Query("SELECT * FROM RoomModel WHERE id = :id LIMIT 1")
    fun observeById(id: String): Flow<RoomModel?>

    /**
     * With no ORDER BY, LIMIT 1 returns whichever matching row SQLite finds first.
     */
    @Query("SELECT * FROM RoomModel WHERE name = :name LIMIT 1")
    fun observeByName(name: String): Flow<RoomModel?>

    // one-shot lookups
    @Query("SELECT * FROM RoomModel WHERE id = :id LIMIT 1")
    suspend fun getById(id: String): RoomModel?

    @Query("SELECT * FROM RoomModel WHERE name = :name LIMIT 1")
    suspend fun findByName(name: String): RoomModel?

    @Delete
    suspend fun deleteAll(items: List<RoomModel>)

    /**
     * Deleting an id that is not stored changes nothing.
     */
    @Query("DELETE FROM RoomModel WHERE id = :id")
    suspend fun deleteById(id: String)

    // live list
    @Query("SELECT * FROM RoomModel ORDER BY name ASC")
    fun observeAllLive(): LiveData<List<RoomModel>>

    // one-shot suspending remove
    @Query("DELETE FROM RoomModel WHERE name = :name")
    suspend fun removeByName(name: String)

    // one-shot suspending delete
    @Query("DELETE FROM RoomModel WHERE name = :name")
    suspend fun deleteByName(name: String)

    // most recently inserted item with the given name
    @Query("SELECT * FROM RoomModel WHERE name = :name ORDER BY rowid DESC LIMIT 1")
    suspend fun loadLatest(name: String): RoomModel?

    @Query("SELECT COUNT(*) FROM RoomModel")
    fun observeCount(): Flow<Int>

    // insert, falling back to a replacing insert when the row already exists
    fun upsert(item: RoomModel) {
        // A conflict on the key returns -1 and leaves the stored row as it was.
        val id = insertOrIgnore(item)
        // Only on that conflict does the REPLACE insert run and overwrite the stored row.
        if (id == -1L) {
            insert(item)
        }
    }

    /**
     * Holds null while no row has this name.
     */
    @Query("SELECT * FROM RoomModel WHERE name = :name LIMIT 1")
    fun liveByName(name: String): LiveData<RoomModel?>
}
