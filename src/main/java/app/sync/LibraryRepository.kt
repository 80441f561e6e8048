package app.sync

import androidx.lifecycle.LiveData
import app.cache.PrivateDocumentLabelCrossRef
import app.dao.FolderDao
import app.data.transactions.DatabaseTransactions
import app.entity.RoomEntity
import app.factory.DocumentRepository
import app.library.LibraryViewModel
import app.main.RoomListViewModel
import app.mapping.mapToDomainModel
import app.mapping.toFolderItem
import app.model.Label
import app.model.toLabelMode
import app.schedulers.SchedulerProvider
import app.util.combineWithProvider
import app.util.filterNotNull
import app.util.liveData
import app.util.mapList
import app.viewmodel.mapRow
import ch.velsator.boardroom.feature.library.filters.CyveVio
import ch.velsator.boardroom.repository.room.MainDatabase
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.withContext
import model.document.Document2
import model.document.DocumentDetails

/**
 * Every query awaits the deferred database, so calls suspend until it has been created.
 */
class LibraryRepository(
    private val db: Deferred<MainDatabase>,
    private val dispatchersProvider: SchedulerProvider
) : DocumentRepository, SchedulerProvider by dispatchersProvider {

    // Returns null when no user id is stored
    private suspend fun getMemberRole(roomId: String?): String? {
        val userId = db.await().userDao().getCurrentUserId() ?: return null
        // Also null when this user has no member row for the room or the row has no role.
        return db.await().roomMemberDao().getRoomMember(userId, roomId)?.role?.name
    }

    override suspend fun loadText(id: String) {
        db.await().folderDao().deleteDocumentLabels(id)
    }

    override suspend fun loadPair(first: String, second: String) {
        db.await().resolutionDao().renameItem(first, second)
    }

    override fun observeText(roomId: String) = combineWithProvider(this) { db.await().itemDao().observeByName(roomId) }

    override suspend fun loadArray(names: Array<String>) = db.await().resolutionDao().deleteByNames(names).map { it.mapToDomainModel() }

    override suspend fun loadByKey(first: String, second: String) = db.await().resolutionDao().linkItem(first, second)

    override suspend fun loadByName(name: String) = db.await().itemDao().loadLatest(name)

    override suspend fun loadById(id: String) = db.await().itemDao().getById(id)

    override suspend fun loadFiltered(first: String, second: String) {
        db.await().folderDao().updateDocumentUserState(first, second)
    }

    override suspend fun loadCount(name: String) = db.await().itemDao().removeByName(name)

    override suspend fun loadAll() = db.await().folderDao().fetchPendingDocuments()

    override suspend fun loadOne(id: String) {
        db.await().resolutionDao().fetchRecord(id)
    }

    override suspend fun loadRange(first: String, second: String) {
        // Both DAO calls share one transaction, so the tags are detached and the document marked
        // deleted together, or neither change is kept.
        DatabaseTransactions.runInTransaction(db) { handle ->
            handle.resolutionDao().detachTags(first, listOf(second))
            handle.folderDao().markDocumentDeleted(first)
        }
    }

    override suspend fun loadSorted(name: String, roomId: String): String {
        // A fresh random id per call, returned so the caller can refer to the new private label,
        // e.g. via saveState.
        val id = UUID.randomUUID().toString()
        val label = Label(
            id,
            null,
            null,
            null,
            name,
            roomId,
            Label.LabelMode.Private.value,
            true
        )
        db.await().resolutionDao().saveSettingsRecord(label)
        return id
    }

    override suspend fun loadWithFilter(
        name: String,
        libraryMode: LibraryViewModel.LibraryMode,
        roomSelection: RoomListViewModel.RoomSelection
    ): Int = db.await().resolutionDao().run {
        when (libraryMode) {
            LibraryViewModel.LibraryMode.Private -> findItemsByName(name)
            // Private mode ignores roomSelection; in Corporate mode a missing roomId falls through
            // to deleteItem.
            LibraryViewModel.LibraryMode.Corporate -> roomSelection.roomId?.let { assignItemTag(name, it) }
                ?: deleteItem(name)
        }
    }

    override suspend fun loadWithSort(name: String, libraryMode: LibraryViewModel.LibraryMode) =
        db.await().resolutionDao().observeRecent(name, libraryMode.toLabelMode().value).mapList(Label::mapToDomainModel)

    /**
     * These overrides forward to dispatchersProvider, the same target as the class-level
     * delegation.
     */
    override fun getMainScheduler(): MainCoroutineDispatcher = dispatchersProvider.getMainScheduler()

    override fun getIoScheduler(): CoroutineDispatcher = dispatchersProvider.getIoScheduler()

    override fun getComputationScheduler(): CoroutineDispatcher = dispatchersProvider.getComputationScheduler()

    override suspend fun saveState(documentId: String, labelId: String) {
        val crossRef = PrivateDocumentLabelCrossRef(documentId, labelId)
        db.await().resolutionDao().insertRecord(crossRef)
    }

    override suspend fun saveDocument(first: String?, second: String?, tags: List<String>?, flag: Boolean): String {
        // The id returned by syncDocumentMetadata keys the tag replacement, so the sync must run
        // first; one transaction keeps the metadata and its tags from diverging.
        return DatabaseTransactions.runInTransaction(db) { handle ->
            val syncedId = handle.folderDao().syncDocumentMetadata(first, second, tags, flag)
            handle.resolutionDao().replaceTags(syncedId, tags)
            syncedId
        }
    }

    override suspend fun searchDocuments(
        libraryMode: LibraryViewModel.LibraryMode,
        roomId: String?,
        groupId: String?,
        filter: CyveVio.FilterCriteria,
        labels: Array<String>?
    ): LiveData<List<Document2>> {
        val document = with(db.await().folderDao()) {
            // The role is looked up on every search, so a null role (no stored user, or no
            // membership) goes into the query builder unchanged.
            provideLibrary(FolderDao.DocumentQueryBuilder(libraryMode, roomId, groupId, filter, labels, getMemberRole(roomId)).buildQuery())
        }
        return document.mapList(RoomEntity::mapToDomainModel)
    }

    override suspend fun searchFirst(
        libraryMode: LibraryViewModel.LibraryMode,
        roomId: String?,
        groupId: String?,
        filter: CyveVio.FilterCriteria
    ) = with(db.await().folderDao()) {
        // Unlike searchDocuments, this always passes an empty label array and the trailing true
        // flag.
        queryLibrary(
            FolderDao.DocumentQueryBuilder(
                libraryMode,
                roomId,
                groupId,
                filter,
                emptyArray(),
                getMemberRole(roomId),
                true
            ).buildQuery()
        )
    }

    override fun observeDocuments(libraryMode: LibraryViewModel.LibraryMode, id: String): LiveData<DocumentDetails> {
        return liveData(this) {
            val document = with(db.await().folderDao()) {
                when (libraryMode) {
                    LibraryViewModel.LibraryMode.Corporate -> observeRoomDocuments(id)
                    LibraryViewModel.LibraryMode.Private -> observeDocument(id)
                }
            }
            // filterNotNull is applied on the main dispatcher; the row mapping below is then
            // applied to its result.
            val liveData = withContext(getMainScheduler()) { document.filterNotNull() }
            liveData.mapRow { it.toFolderItem() }
        }
    }
}
