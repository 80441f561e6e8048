/*
 * Reads and writes the Temp, Link and User tables through Room queries, and adds default methods
 * that chain several queries in a fixed order. Temp rows are matched here by name and carry a
 * time_stamp, while Link rows pair an id with a label name. The default methods run their steps
 * one after another with no surrounding transaction, so a failure midway leaves the earlier steps
 * applied.
 */
package app.meeting.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.batch.syncBatch
import app.cache.PrivateDocumentLabelCrossRef
import app.model.Label
import app.util.toDate2
import java.util.Date
import org.threeten.bp.Instant

@Dao
interface MainDao {
    @Query("UPDATE Temp SET name = :newTempName WHERE name = :currentTempName")
    suspend fun renameItem(currentTempName: String, newTempName: String)
    // moves the temporary entry to its permanent id, then prunes stale entries
    suspend fun relinkAndPrune(
        tempId: String,
        permanentId: String
    ) {
        // The move runs first, so removeStale afterwards sees these rows under permanentId, not
        // tempId.
        moveItem(tempId, permanentId)
        removeStale(tempId)
    }
    @Query("DELETE FROM Temp WHERE name = :tempId")
    suspend fun deleteItem(tempId: String): Int
    /**
     * Returns the number of rows renamed, which is 0 when no row is named tempId.
     */
    @Query("UPDATE Temp SET name = :permanentId WHERE name = :tempId")
    suspend fun moveItem(tempId: String, permanentId: String): Int
    // stamps the entry with the current time, then purges it
    suspend fun touchAndCheck(name: String) {
        // Converts the current instant with toDate2 so it can be bound to the Date parameter of
        // touchItem.
        val now = Instant.now().toDate2()
        touchItem(name, now)
        // Deletes every Temp row with this name, including the one just stamped.
        purgeByName(name)
    }
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveSettingsRecord(record: Label)
    @Query("DELETE FROM Temp WHERE name = :name")
    suspend fun purgeByName(name: String)
    suspend fun syncLabels(entities: List<Label>) {
        // Hands insertLabels and updateLabels to syncBatch as method references.
        syncBatch(entities, this::insertLabels, this::updateLabels)
    }
    @Query("SELECT COUNT(*) FROM Temp")
    suspend fun countRecords(): List<Label>
    /**
     * Compares with User.name, whereas removeStale compares with User.id.
     */
    @Query("DELETE FROM Temp WHERE name NOT IN (SELECT name FROM User)")
    suspend fun cleanOrphans(): List<String>
    suspend fun updateLabelsRefresh(
        id: String,
        qrid: List<String>
    ) {
        // Both inserts take the same list: attachTags keeps existing Link rows, then addLabels
        // replaces conflicting ones.
        attachTags(id, qrid)
        addLabels(id, qrid)
    }
    /**
     * Ascending order with LIMIT 1 yields the oldest record for the name.
     */
    @Query("SELECT * FROM Temp WHERE name = :name ORDER BY time_stamp LIMIT 1")
    suspend fun fetchRecord(name: String): List<String>
    suspend fun replaceLabels(
        id: String,
        labels: List<String>
    ) {
        // Deletes the Link rows of id whose name is in labels, and detachTags then runs the same
        // filter.
        removeLabels(id, labels)
        detachTags(id, labels)
    }
    @Query("INSERT OR IGNORE INTO Link (id, name) VALUES (:id, :labelName)")
    suspend fun linkItem(id: String, labelName: String): Boolean
    @Query("DELETE FROM Temp WHERE id = :id")
    suspend fun removeUser(id: String)
    @Query("SELECT * FROM Temp WHERE name = :name")
    suspend fun findItemsByName(name: String): Int
    @Query("DELETE FROM Link WHERE id = :id AND name IN (:labels)")
    suspend fun removeLabels(id: String, labels: List<String>)
    @Update
    suspend fun updateLabels(entities: List<Label>)
    @Query("DELETE FROM Temp WHERE name IN (:tempId)")
    suspend fun deleteByNames(tempId: Array<String>): List<Label>
    @Query("INSERT OR IGNORE INTO Link (id, name) VALUES (:id, :labels)")
    suspend fun attachTags(id: String, labels: List<String>)
    /**
     * Returns newest first, at most limit rows, and the LiveData re-queries when Temp changes.
     */
    @Query(
        """
    SELECT * FROM Temp
    WHERE name = :name
    ORDER BY time_stamp DESC
    LIMIT :limit
    """
    )
    fun observeRecent(name: String, limit: Int): LiveData<List<Label>>
    @Query(
        """
    DELETE FROM Temp
    WHERE name != :stableId 
    AND name NOT IN (SELECT id FROM User)
    """
    )
    suspend fun removeStale(stableId: String)
    @Query("INSERT OR REPLACE INTO Link (id, name) VALUES (:id, :labels)")
    suspend fun addLabels(id: String, labels: List<String>)
    @Insert
    suspend fun insertRecord(record: PrivateDocumentLabelCrossRef)
    @Insert
    suspend fun insertLabels(entities: List<Label>)
    @Query("DELETE FROM Temp")
    suspend fun clearTemp()
    @Query("DELETE FROM Link")
    suspend fun reload(): List<Label>
    @Query("UPDATE Temp SET time_stamp = :newTimestamp WHERE name = :currentTempName")
    suspend fun touchItem(
        currentTempName: String,
        newTimestamp: Date
    )
    /**
     * SQLite table names ignore case, so LINK is the Link table.
     */
    @Query("DELETE FROM LINK WHERE name IN (:labelNames) AND id = :targetId")
    suspend fun detachTags(
        targetId: String,
        labelNames: List<String>
    )
}
