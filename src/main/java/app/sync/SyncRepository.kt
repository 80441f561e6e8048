package app.sync

import androidx.lifecycle.LiveData
import app.meeting.db.DocumentRepository
import app.meeting.db.ItemDao2
import app.meeting.db.SettingsDao2
import app.meeting.db.UserDao2
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import app.mapping.toCategory
import app.mapping.toFileInfo
import app.mapping.toItemModel
import app.mapping.toLinkModel
import app.model.SyncFileTaskModel
import app.planner.SyncDao
import app.schedulers.SchedulerProvider
import app.state.Once
import app.avatar.AvatarItem
import app.file.FileRequest
import app.invitation.Invitation
import app.sync.task.Document2
import app.sync.task.DocumentType
import app.util.asLiveData
import viewmodel.mapLiveData

/**
 * Repository over the sync file task, meeting, document and user DAOs, each of which
 * is awaited before use. Dispatchers come from [dispatchersProvider].
 */
class SyncRepository(
    private val syncFileTaskDao: Deferred<SettingsDao2>,
    private val meetingDao: Deferred<ItemDao2>,
    private val documentDao: Deferred<DocumentRepository>,
    private val userDao: Deferred<UserDao2>,
    private val dispatchersProvider: SchedulerProvider
) : SyncDao, SchedulerProvider by dispatchersProvider {

    /** Maps a persisted sync file task row to a [Once]-wrapped [Document2]. */
    private object ItemToEntryMapper : Function1<SyncFileTaskModel, Once<Document2>> {
        override fun invoke(item: SyncFileTaskModel): Once<Document2> = Once(item.toItemModel())
    }

    /**
     * Emits the mapped row, or null when no row exists; distinctUntilChanged drops equal
     * consecutive results, so collectors see only changes.
     */
    override suspend fun updateFile(type: DocumentType, uuid: String): Flow<Document2?> =
        syncFileTaskDao.await().observeValue(type.name, uuid).map { row ->
            row?.toItemModel()
        }.distinctUntilChanged()

    override fun observeRooms(): LiveData<Once<Document2>> =
        asLiveData {
            // The DAO is awaited inside the LiveData block, so this call returns before the DAO is
            // ready.
            syncFileTaskDao.await()
                .observeLiveValue("WAITING")
                .mapLiveData(ItemToEntryMapper)
        }

    override suspend fun clearMembers(): List<FileRequest> =
        documentDao.await().syncDocuments().map { it.toFileInfo() }

    override suspend fun clearFeatureFlags(): List<Invitation> =
        meetingDao.await().loadAll().map { it.toCategory() }

    override suspend fun clearTasks(): List<AvatarItem> =
        userDao.await().clearUsers().map { it.toLinkModel() }

    override suspend fun clearFiles(): List<FileRequest> =
        documentDao.await().refreshDocuments().map { it.toFileInfo() }

    override suspend fun clearRooms(): List<FileRequest> =
        documentDao.await().getRoomState().map { it.toFileInfo() }

    override suspend fun clearSyncState(): List<Document2> =
        syncFileTaskDao.await().getAll().map { it.toItemModel() }

    override suspend fun insertRooms(rooms: List<String>): List<String> {
        val documentRepository = meetingDao.await()
        val changed = documentRepository.filterChanged(rooms)
        // The result keeps the given names that filterChanged did not return.
        return rooms - changed.toSet()
    }

    /**
     * Each stage removes the ids that one lookup found in use and hands the rest to the next. For
     * example, of 3 ids with 1 found by getDocumentsByIds, filterDocumentIds sees the other 2.
     */
    override suspend fun insertTasks(tasks: List<String>): List<String> {
        val documentRepository = documentDao.await()
        // Each later stage only runs while the remaining list is non-empty.
        var merged = tasks - documentRepository.getDocumentsByIds(tasks).toSet()
        if (merged.isNotEmpty()) {
            merged -= documentRepository.filterDocumentIds(merged).toSet()
        }
        if (merged.isNotEmpty()) {
            merged -= documentRepository.sortDocuments(merged).toSet()
        }
        return merged
    }

    override suspend fun insertRoom(room: Document2) {
        // Wrapped in a one-element list so single and bulk inserts share saveAll.
        syncFileTaskDao.await().saveAll(listOf(SyncFileTaskModel(room)))
    }

    override suspend fun insertFiles(files: List<Document2>) {
        syncFileTaskDao.await().saveAll(files.map { SyncFileTaskModel(it) })
    }

    /**
     * The enum constant's name is the stored key, so renaming a DocumentType constant no longer
     * finds earlier rows.
     */
    override suspend fun updateRoom(type: DocumentType, id: String): Boolean =
        syncFileTaskDao.await().readValue(type.name, id)

    override suspend fun updateRoomById(id: String, type: DocumentType) {
        syncFileTaskDao.await().writeValue(type.name, id)
    }
}
