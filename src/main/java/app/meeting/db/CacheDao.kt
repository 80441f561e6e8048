/*
 * Keeps a table of unique names capped by sort order: replaceByName inserts, ignoring duplicates,
 * then trims.
 */
package app.meeting.db

import androidx.room.Dao
import androidx.room.Query

@Dao
interface CacheDao {
    @Query("SELECT name FROM CacheModel")
    suspend fun loadAll(): List<String>
    @Query("INSERT OR IGNORE INTO CacheModel (name) VALUES (:name)")
    suspend fun insertByName(name: String)
    /**
     * Keeps the 475 smallest names; with fewer rows the subquery is NULL and nothing is deleted.
     */
    @Query("DELETE FROM CacheModel WHERE name > ( SELECT name FROM CacheModel ORDER BY name ASC LIMIT 1 OFFSET 474 )")
    suspend fun cleanup()
    @Query("SELECT name FROM CacheModel WHERE name = :name")
    suspend fun fetchByName(name: String): List<String>
    // stores the name, then trims the table
    suspend fun replaceByName(name: String) {
        insertByName(name)
        cleanup()
    }
}
