/*
 * Implements SyncRepository on top of a MainDatabase that arrives as a Deferred, so every call
 * suspends until the database is ready. Reads come from folderDao or resolutionDao and are mapped
 * into sync API JSON types, while incoming JSON is turned into Label or PrivateDocumentModel rows.
 * The two writes that touch several rows, saveLabel and saveDocument, are grouped inside
 * runInTransaction.
 */
package app.sync

import ch.velsator.boardroom.sync.api.models.LabelJson
import ch.velsator.boardroom.sync.api.models.LabelUploadJson
import ch.velsator.boardroom.sync.api.models.PrivateDocumentJson
import ch.velsator.boardroom.sync.api.models.PrivateDocumentUpdateJson
import ch.velsator.boardroom.repository.room.MainDatabase
import kotlinx.coroutines.Deferred
import documentsync.SyncRepository
import app.model.Label
import app.model.PrivateDocumentModel
import app.data.transactions.runInTransaction

class PrivateDocumentSyncRepository(
    private val db: Deferred<MainDatabase>
) : SyncRepository {

    override suspend fun removeLabelChange(labelId: String) {
        db.await().resolutionDao().removeUser(labelId)
    }

    override suspend fun cleanupMetadata() {
        db.await().resolutionDao().clearTemp()
    }

    override suspend fun getLabelsToDelete() =
        db.await().resolutionDao().cleanOrphans()

    override suspend fun saveLabel(
        labelJson: LabelJson,
        previousId: String?
    ) {
        // The label is upserted before any tags are read from previousId, so the saved label
        // already exists when tags are pointed at it; with a null previousId only the upsert
        // happens.
        runInTransaction(db) {
            it.resolutionDao().syncLabels(listOf(Label(labelJson, Label.LabelMode.Private)))
            // Moves the previous label's tags over to the saved label, then drops the previous label
            if (previousId != null) {
                val tagIds = it.resolutionDao().fetchRecord(previousId)
                // Each id returned for the previous label gets detachTags with a one-element list
                // holding the new label id; an empty result skips straight to the removal.
                tagIds.forEach { tagId ->
                    it.resolutionDao().detachTags(tagId, listOf(labelJson.id))
                }
                // Runs last because fetchRecord above reads the previous label's data before it is
                // removed.
                it.resolutionDao().removeUser(previousId)
            }
        }
    }

    override suspend fun getDocumentsToUpdate() =
        db.await().folderDao().getAllDocuments().map {
            PrivateDocumentUpdateJson(
                it.id,
                it.name,
                it.labels?.filterIsInstance<String>(),
                it.roomId
            )
        }

    /**
     * Same mapping as getDocumentsToUpdate, but the rows come from getAllRoomIds.
     */
    override suspend fun loadPrivateDocuments() =
        db.await().folderDao().getAllRoomIds().map {
            PrivateDocumentUpdateJson(
                it.id,
                it.name,
                it.labels?.filterIsInstance<String>(),
                it.roomId
            )
        }

    override suspend fun saveDocument(document: PrivateDocumentJson) {
        runInTransaction(db) {
            it.folderDao().savePrivDocuments(listOf(PrivateDocumentModel(document)))
            // A null labels is passed as an empty list.
            it.resolutionDao().replaceLabels(document.id, document.labels.orEmpty())
        }
    }

    override suspend fun getDocumentsToDelete() =
        db.await().folderDao().getDocumentLabels()

    override suspend fun getLabelsToUpload() =
        db.await().resolutionDao().reload().map {
            // Arguments are positional, so the order name, roomId, id must match the
            // LabelUploadJson constructor.
            LabelUploadJson(
                it.name,
                it.roomId,
                it.id
            )
        }

    override suspend fun getLabelsToUpdate() =
        db.await().resolutionDao().countRecords().map {
            LabelUploadJson(
                it.name,
                it.roomId,
                it.id
            )
        }

    override suspend fun removeDocumentDeletion(documentId: String) {
        db.await().folderDao().deleteDocumentById(documentId)
    }

    /**
     * Calls the same deleteDocumentById as removeDocumentDeletion, with the same id.
     */
    override suspend fun clearUpload(documentId: String) {
        db.await().folderDao().deleteDocumentById(documentId)
    }

    override suspend fun cleanupEntries() {
        db.await().folderDao().clearAll()
    }
}
