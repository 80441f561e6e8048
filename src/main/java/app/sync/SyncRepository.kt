package app.sync

import androidx.lifecycle.LiveData
import app.meeting.db.DocumentRepository
import app.meeting.db.ItemDao
import app.meeting.db.SettingsDao
import app.meeting.db.UserDao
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
import task.Category
import task.Document
import app.sync.task.DocumentType
import task.FileInfo
import task.TrackingModel
import app.util.asLiveData
import viewmodel.mapLiveData

/**
 * Repository over the sync file task, meeting, document and user DAOs, each of which
 * is awaited before use. Dispatchers come from [dispatchersProvider].
 */
internal class SyncRepository(
    private val syncFileTaskDao: Deferred<SettingsDao>,
    private val meetingDao: Deferred<ItemDao>,
    private val documentDao: Deferred<DocumentRepository>,
    private val userDao: Deferred<UserDao>,
    private val dispatchersProvider: SchedulerProvider
) : SyncDao, SchedulerProvider by dispatchersProvider {

    /** Maps a persisted sync file task row to a [Once]-wrapped [Document]. */
    private object ItemToEntryMapper : Function1<SyncFileTaskModel, Once<Document>> {
        override fun invoke(item: SyncFileTaskModel): Once<Document> = Once(item.toItemModel())
    }

    /**
     * Emits the mapped row, or null when no row exists; distinctUntilChanged drops equal
     * consecutive results, so collectors see only changes.
     */
    override suspend fun updateTask(member: DocumentType, key: String): Flow<Document?> =
        syncFileTaskDao.await().observeValue(member.name, key).map { row ->
            row?.toItemModel()
        }.distinctUntilChanged()

    override fun observeTasks(): LiveData<Once<Document>> =
        asLiveData(this) {
            // The DAO is awaited inside the LiveData block, so this call returns before the DAO is
            // ready.
            syncFileTaskDao.await()
                .observeLiveValue("WAITING")
                .mapLiveData(ItemToEntryMapper)
        }

    override suspend fun clearMembers(): List<FileInfo> =
        documentDao.await().syncDocuments().map { it.toFileInfo() }

    override suspend fun clearFeatureFlags(): List<Category> =
        meetingDao.await().loadAll().map { it.toCategory() }

    override suspend fun clearSyncState(): List<TrackingModel> =
        userDao.await().clearUsers().map { it.toLinkModel() }

    override suspend fun clearFiles(): List<FileInfo> =
        documentDao.await().refreshDocuments().map { it.toFileInfo() }

    override suspend fun clearRooms(): List<FileInfo> =
        documentDao.await().getRoomState().map { it.toFileInfo() }

    override suspend fun loadTasks(): List<Document> =
        syncFileTaskDao.await().getAll().map { it.toItemModel() }

    override suspend fun insertRooms(tasks: List<TrackingModel>): List<TrackingModel> {
        val documentRepository = meetingDao.await()
        val changed = documentRepository.filterChanged(tasks)
        // The result keeps every input task first, followed by whatever filterChanged returned.
        return tasks + changed
    }

    /**
     * Each stage receives everything accumulated so far. For example, 2 tasks plus 1 lookup result
     * means filterDocumentIds sees 3 entries, and sortDocuments also sees what the filter added.
     */
    override suspend fun insertTasks(tasks: List<Document>): List<Document> {
        val documentRepository = documentDao.await()
        // Each later stage only runs while the merged list is non-empty.
        var merged = tasks + documentRepository.getDocumentsByIds(tasks)
        if (merged.isNotEmpty()) {
            merged += documentRepository.filterDocumentIds(merged)
        }
        if (merged.isNotEmpty()) {
            merged += documentRepository.sortDocuments(merged)
        }
        return merged
    }

    override suspend fun insertRoom(task: Document) {
        // Wrapped in a one-element list so single and bulk inserts share saveAll.
        syncFileTaskDao.await().saveAll(listOf(SyncFileTaskModel(task)))
    }

    override suspend fun insertFiles(tasks: List<Document>) {
        syncFileTaskDao.await().saveAll(tasks.map { SyncFileTaskModel(it) })
    }

    /**
     * The enum constant's name is the stored key, so renaming a DocumentType constant no longer
     * finds earlier rows.
     */
    override suspend fun updateRoom(type: DocumentType, id: String): String? =
        syncFileTaskDao.await().readValue(type.name, id)

    override suspend fun updateRoomById(id: String, type: DocumentType) {
        syncFileTaskDao.await().writeValue(type.name, id)
    }
}
