/*
 * Wraps a lazily opened Room MainDatabase as the DocumentRepository used by the library screens.
 * Every data method first awaits the Deferred database and then hands off to one of its DAOs
 * (folderDao, resolutionDao, itemDao or voteDao). The pairs of writes that must stay consistent
 * run inside runInTransaction. The search methods build their SQL with DocumentQueryBuilder, which
 * needs the caller's member role; getMemberRole gets that role from the ApiService profile and the
 * voteDao. Scheduler lookups are passed straight to the injected SchedulerProvider.
 */
package app.sync

import androidx.lifecycle.LiveData
import app.cache.PrivateDocumentLabelCrossRef
import androidx.lifecycle.map
import app.auth.ApiService
import app.data.transactions.runInTransaction
import app.documents.LibraryDocument
import app.meeting.db.DocumentRepository as FolderDao
import app.factory.DocumentRepository
import app.library.LibraryViewModel
import app.main.RoomListViewModel
import app.mapping.toFileItem
import app.mapping.toFolderItem
import app.model.Label
import app.model.toLabelMode
import app.schedulers.SchedulerProvider
import app.util.combineWithProvider
import app.util.asLiveData
import app.util.filterNotNull
import app.util.mapList
import ch.velsator.boardroom.feature.library.filters.CyveVio
import ch.velsator.boardroom.repository.room.MainDatabase
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.withContext
import ch.velsator.boardroom.feature.library.entity.Document
import model.document.DocumentDetails

/**
 * Because db is a Deferred, the repository can be built before the database is open, and each
 * DAO-backed call suspends at await until it is ready.
 */
class LibraryRepository(
    private val db: Deferred<MainDatabase>,
    private val dispatchersProvider: SchedulerProvider,
    private val setupRepository: ApiService
) : DocumentRepository, SchedulerProvider by dispatchersProvider {

    // Returns null when no user id is stored
    private suspend fun getMemberRole(roomId: String?): String? {
        // The profile is fetched before roomId is checked, so a null roomId still costs this call.
        val userId = setupRepository.getProfile() ?: return null
        // Also null when no room is given or this user has no member row for the room.
        return db.await().voteDao().fetchThreadDetails(roomId ?: return null, userId)?.member?.memberId
    }

    override suspend fun loadText(id: String) {
        db.await().folderDao().deleteDocumentLabels(id)
    }

    override suspend fun loadPair(first: String, second: String) {
        db.await().resolutionDao().renameItem(first, second)
        // The rename statement leaves the label unmarked; marked modified, the up-sync sends it.
        db.await().resolutionDao().removeStale(first)
    }

    /**
     * Only the lambda awaits the database, so this function need not suspend itself.
     */
    override fun observeText(roomId: String) = combineWithProvider { db.await().itemDao().observeByName(roomId) }

    override suspend fun loadArray(names: Array<String>) = db.await().resolutionDao().deleteByNames(names)

    override suspend fun loadByKey(first: String, second: String) = db.await().resolutionDao().linkItem(first, second)

    override suspend fun loadByName(name: String) = db.await().itemDao().loadLatest(name)

    override suspend fun loadById(id: String) = db.await().itemDao().getById(id)

    override suspend fun loadFiltered(first: String, second: String) {
        db.await().folderDao().updateDocumentUserState(first, second)
    }

    override suspend fun loadCount(name: String) = db.await().itemDao().removeByName(name)

    override suspend fun loadAll() = db.await().folderDao().fetchPendingDocuments()

    override suspend fun loadOne(id: String) {
        db.await().resolutionDao().touchAndCheck(id)
    }

    override suspend fun loadRange(first: String, second: String) {
        // Both DAO calls share one transaction, so the label is linked and the document marked
        // changed together, or neither change is kept.
        runInTransaction(db) { handle ->
            handle.resolutionDao().detachTags(first, listOf(second))
            handle.folderDao().markDocumentModified(first)
        }
    }

    override suspend fun loadSorted(name: String, roomId: String): String {
        // The id is generated here and not by the database, so it is known before the insert and
        // can be returned to the caller.
        val id = UUID.randomUUID().toString()
        // For example, name "Board" and roomId "r1" build Label(id, null, null, null, "Board",
        // "r1", Private.value, true), and id is returned once the row is saved.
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
        // The when covers both modes with no else branch, so adding a LibraryMode value forces a
        // decision here. For example, Corporate with groupIdOrNull "g1" calls moveItem(name,
        // "g1").
        when (libraryMode) {
            LibraryViewModel.LibraryMode.Private -> findItemsByName(name)
            // Private mode ignores roomSelection; in Corporate mode a missing groupId falls through
            // to deleteItem.
            LibraryViewModel.LibraryMode.Corporate -> roomSelection.groupIdOrNull?.let { moveItem(name, it) }
                ?: deleteItem(name)
        }
    }

    /**
     * The enum is converted through toLabelMode().value, so the DAO receives the stored label-mode
     * value and not the view-model enum.
     */
    override suspend fun loadWithSort(name: String, libraryMode: LibraryViewModel.LibraryMode) =
        db.await().resolutionDao().observeRecent(name, libraryMode.toLabelMode().value)

    /**
     * These overrides pass each lookup straight to dispatchersProvider, so callers get exactly the
     * injected dispatchers.
     */
    override fun getMainScheduler(): MainCoroutineDispatcher = dispatchersProvider.getMainScheduler()

    override fun getIoScheduler(): CoroutineDispatcher = dispatchersProvider.getIoScheduler()

    override fun getComputationScheduler(): CoroutineDispatcher = dispatchersProvider.getComputationScheduler()

    override suspend fun saveState(documentId: String, labelId: String) {
        // The cross-ref pairs the document id with the label id, in that order, as the single row
        // to insert.
        val crossRef = PrivateDocumentLabelCrossRef(documentId, labelId)
        db.await().resolutionDao().insertRecord(crossRef)
    }

    override suspend fun loadFilteredList(first: String, second: String, tags: List<String>, flag: Boolean): String {
        // The id returned by createDocument keys the tag replacement, so the insert must run
        // first; one transaction keeps the metadata and its tags from diverging.
        return runInTransaction(db) { handle ->
            val syncedId = handle.folderDao().createDocument(first, second, tags, flag)
            handle.resolutionDao().replaceLabels(syncedId, tags)
            // The lambda's last value becomes the transaction result, so the caller gets the id
            // only after both writes have run.
            syncedId
        }
    }

    override suspend fun searchDocuments(
        libraryMode: LibraryViewModel.LibraryMode,
        roomId: String?,
        groupId: String?,
        filter: CyveVio.FilterCriteria,
        labels: Array<String>?
    ): LiveData<List<Document>> {
        val document = with(db.await().folderDao()) {
            // A null labels array becomes empty, which passes an empty array to the builder.
            // getMemberRole suspends here, before the query is built, and a null role is passed
            // through unchanged.
            observeFilteredDocuments(FolderDao.DocumentQueryBuilder(libraryMode, roomId, groupId, filter, labels ?: emptyArray(), getMemberRole(roomId)).buildQuery())
        }
        // Each element of the observed list is mapped to a file item, so the LiveData emits view
        // items and not raw LibraryDocument rows.
        return document.mapList(LibraryDocument::toFileItem)
    }

    override suspend fun searchFirst(
        libraryMode: LibraryViewModel.LibraryMode,
        roomId: String?,
        groupId: String?,
        filter: CyveVio.FilterCriteria
    ) = with(db.await().folderDao()) {
        // Unlike searchDocuments, this passes no labels and adds a trailing true to the builder,
        // and it returns the DAO result without mapping.
        observeDocuments(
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
        // Corporate mode reads through observeRoomDocuments and Private mode through
        // observeDocument, both keyed by the same id.
        return asLiveData {
            val document = with(db.await().folderDao()) {
                when (libraryMode) {
                    LibraryViewModel.LibraryMode.Corporate -> observeRoomDocuments(id)
                    LibraryViewModel.LibraryMode.Private -> observeDocument(id)
                }
            }
            // The null filter is set up on the main dispatcher; the toFolderItem mapping is then
            // applied to the non-null LiveData it returns.
            val liveData = withContext(getMainScheduler()) { document.filterNotNull() }
            liveData.map { it.toFolderItem() }
        }
    }
}
