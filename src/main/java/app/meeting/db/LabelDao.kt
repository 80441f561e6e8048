package app.meeting.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.cache.CorporateDocumentGroupCrossRef
import app.model.GroupModel
import app.model.Label

@Dao
interface LabelDao {
    /**
     * The default conflict strategy aborts, so one conflicting row makes the whole call throw.
     */
    @Insert
    suspend fun insertLabels(labels: List<Label>)
    @Query("DELETE FROM Label WHERE name_id = :name")
    suspend fun deleteLabelsByName(name: String)
    @Insert
    suspend fun insertLabelRows(rows: List<CorporateDocumentGroupCrossRef>)
    // links the tags, then stores one cross-ref row per tag
    suspend fun linkTags(
        documentId: String,
        tags: List<String>
    ) {
        // This runs before the cross-ref rows are built. An empty tag list still calls it, and map
        // then yields no rows.
        linkLabels(documentId, tags)
        val rows = tags.map {
            CorporateDocumentGroupCrossRef(documentId, it)
        }
        insertLabelRows(rows)
    }
    /**
     * REPLACE overwrites a conflicting row; addLabelsFor uses IGNORE and keeps the stored row
     * instead.
     */
    @Query("INSERT OR REPLACE INTO Label(name_id, name) VALUES (:documentId, :labels)")
    suspend fun linkLabels(
        documentId: String,
        labels: List<String>
    )
    @Query("SELECT * FROM Label WHERE name_id = :name")
    suspend fun findLabelsByName(name: String): List<Label>

    @Query("INSERT OR IGNORE INTO Label(name_id, name) VALUES (:name, :labels)")
    suspend fun addLabelsFor(
        labels: List<String>,
        name: String
    )
    /**
     * Rows are matched by primary key, and a row with no stored match is skipped.
     */
    @Update
    suspend fun updateLabelRows(rows: List<Label>)

    /** Stores the groups of a sync, updating the stored rows with the same id. */
    suspend fun saveGroups(groups: List<GroupModel>)

    /** Removes the groups with these ids (deleted on the server). */
    suspend fun removeGroups(groupIds: List<String>)

    /** The corporate document's group links become those of groupIds that are stored groups. */
    suspend fun replaceDocumentGroups(documentId: String, groupIds: List<String>)

    /** The meeting's group links become groupIds. */
    suspend fun replaceMeetingGroups(meetingId: String, groupIds: List<String>)

    /** The meeting's member links become memberIds. */
    suspend fun replaceMeetingMembers(meetingId: String, memberIds: List<String>)
}
