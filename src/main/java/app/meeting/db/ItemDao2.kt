/*
 * Declares storage operations for meeting records: lookups, LiveData observers, inserts, updates,
 * deletes and flag changes on lists of ids. Its default methods combine these primitives. One
 * guards a state save with an existence check, one pairs a voting-update record with a date-range
 * change, and one routes a batch through insertOrUpdate with the insert function and an update
 * step.
 */
package app.meeting.db

import androidx.lifecycle.LiveData
import app.model.CommitteeInfoModel
import app.documents.SyncInvitation
import app.batch.insertOrUpdate
import app.comment.relation.ListMeetingRelationship
import app.comment.relation.WelroZoRelationship
import app.model.AgendaItemVotingUpdate
import app.model.LastOpenMeetingStateModel
import app.model.MeetingModel
import java.util.Date
import timber.log.Timber

interface ItemDao2 {
    fun markUploaded(ids: List<String>)

    fun loadChildren(parentId: String): List<MeetingModel>

    suspend fun updateDirty(id: String, dirty: Boolean)

    suspend fun insertAll(items: List<MeetingModel>)

    suspend fun deleteById(id: String)

    suspend fun setParent(ids: List<String>, parentId: String)

    fun observeById(id: String): LiveData<WelroZoRelationship?>

    suspend fun exists(id: String): Boolean

    suspend fun saveMeeting(state: LastOpenMeetingStateModel)

    suspend fun fetchById(id: String): MeetingModel?

    fun update(items: List<MeetingModel>)

    fun observeAll(): LiveData<List<ListMeetingRelationship>>

    suspend fun updateTitle(id: String, title: String?): List<ListMeetingRelationship>

    suspend fun updateTags(
        id: String, name: String,
        tags: List<String>
    ): List<ListMeetingRelationship>

    suspend fun updateRange(id: String, start: Date?, end: Date?)

    fun insert(items: List<MeetingModel>): List<Long>

    fun observeChildren(parentId: String): LiveData<List<ListMeetingRelationship>>

    /**
     * Looks up state.meetingId first; when it is absent, an error is logged and the state is
     * dropped without calling saveMeeting.
     */
    suspend fun saveMeetingIfExists(state: LastOpenMeetingStateModel) {
        if (!exists(state.meetingId)) {
            Timber.e("Try to save state of a meeting which is not in a database!")
            return
        }
        saveMeeting(state)
    }

    fun filterChanged(items: List<String>): List<String>

    /**
     * Records the voting update before changing the start and end of itemId, so if insertRecord
     * throws, the range is left unchanged.
     */
    suspend fun moveItem(update: AgendaItemVotingUpdate, itemId: String, start: Date?, end: Date?) {
        insertRecord(update)
        updateRange(itemId, start, end)
    }

    suspend fun getCount(parentId: String): WelroZoRelationship?

    suspend fun updateBatch(items: List<MeetingModel>)

    fun markDirty(ids: List<String>)

    suspend fun loadAll(): List<SyncInvitation>

    suspend fun insertRecord(update: AgendaItemVotingUpdate)

    suspend fun deleteBatch(ids: List<String>)

    /** The committee runs of these agenda items become runs. */
    suspend fun replaceCommitteeRuns(agendaItemIds: List<String>, runs: List<CommitteeInfoModel>)

    fun observeRange(start: String, end: String): LiveData<List<ListMeetingRelationship>>

    suspend fun searchItems(
        query: String, ownerId: String?, parentId: String?,
        limit: Int?, offset: Int?
    ): List<MeetingModel>

    /**
     * Hands insert to insertOrUpdate and supplies the update step, which receives the items to
     * update as toUpdate.
     */
    suspend fun insertChunked(items: List<MeetingModel>) {
        insertOrUpdate(items, ::insert) { toUpdate ->
            // ids of all items are processed in chunks of 999
            items.chunked(999).map { chunk -> chunk.map { item -> item.meetingId } }.forEach { ids ->
                markDirty(ids)
                // markDirty runs before markUploaded for every chunk, so 2000 items give chunks of
                // 999, 999 and 2 and three such pairs of calls.
                markUploaded(ids)
            }
            // update is called once, after all chunks, with the whole toUpdate list rather than in
            // chunks.
            update(toUpdate)
        }
    }
}
