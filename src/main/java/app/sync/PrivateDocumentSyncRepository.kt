package app.sync

import ch.velsator.boardroom.sync.api.models.LabelJson
import ch.velsator.boardroom.sync.api.models.LabelUploadJson
import ch.velsator.boardroom.sync.api.models.PrivateDocumentJson
import ch.velsator.boardroom.sync.api.models.PrivateDocumentUpdateJson
import database.TransactionRunner
import documentsync.SyncRepository
import app.model.Label
import app.model.PrivateDocumentModel
import app.data.transactions.runInTransaction

class PrivateDocumentSyncRepository(
    private val db: TransactionRunner
) : SyncRepository {

    override suspend fun deleteLabel(labelId: String) {
        db.database().resolutionDao().removeUser(labelId)
    }

    override suspend fun deleteAllLabels() {
        db.database().resolutionDao().cleanOrphans()
    }

    override suspend fun loadPendingUpdates() =
        db.database().resolutionDao().clearTemp()

    override suspend fun saveLabel(
        labelJson: LabelJson,
        previousId: String?
    ) {
        // Insert, tag moves and removal of previousId share one transaction, so a failure part way
        // rolls back all of them rather than leaving tags split across two labels.
        db.runInTransaction {
            // The label is always stored as Private, whatever labelJson holds.
            resolutionDao().insertLabelBatch(listOf(Label(labelJson, Label.LabelMode.Private)))
            // Moves the previous label's tags over to the saved label, then drops the previous label
            if (previousId != null) {
                // The saved label is inserted before tags are moved to it, and previousId is
                // removed last, after its tags have been read.
                val tagIds = resolutionDao().loadSettingsRecord(previousId)
                tagIds.forEach { tagId ->
                    resolutionDao().detachTags(tagId, listOf(labelJson.id))
                }
                resolutionDao().removeUser(previousId)
            }
        }
    }

    override suspend fun getPrivateDocumentUpdates() =
        db.database().folderDao().getAllDocuments().map {
            PrivateDocumentUpdateJson(
                it.id,
                it.name,
                it.labels,
                it.roomId
            )
        }

    /**
     * Public updates are sent with the same update type and fields as private ones.
     */
    override suspend fun getPublicDocumentUpdates() =
        db.database().folderDao().getAllRoomIds().map {
            PrivateDocumentUpdateJson(
                it.id,
                it.name,
                it.labels,
                it.roomId
            )
        }

    override suspend fun savePrivateDocument(document: PrivateDocumentJson) {
        // The document row and its tags are written together, so readers never see one updated
        // without the other.
        db.runInTransaction {
            folderDao().updateDocumentLabels(listOf(PrivateDocumentModel(document)))
            // A null labelIds is passed as an empty list.
            resolutionDao().replaceTags(document.id, document.labelIds.orEmpty())
        }
    }

    override suspend fun getPendingCount() =
        db.database().folderDao().getDocumentLabels()

    override suspend fun getLabelUploads() =
        db.database().resolutionDao().countRecords().map {
            LabelUploadJson(
                it.name,
                it.roomId,
                it.id
            )
        }

    override suspend fun getPrivateLabelUploads() =
        db.database().resolutionDao().reload().map {
            LabelUploadJson(
                it.name,
                it.roomId,
                it.id
            )
        }

    override suspend fun deleteDocument(documentId: String) {
        db.database().folderDao().removeDocumentFromRoom(documentId)
    }

    override suspend fun clearDocuments() {
        db.database().folderDao().clearAll()
    }
}
