/*
 * Turns file requests from the repository into download records for documents and thumbnails. Each
 * public method first calls one of the repository's clear methods and feeds the returned requests
 * to the collectors. A request yields no record when its name fails validation, or when a matching
 * existing record is finished, has the same name, has its file on disk and is not outdated.
 * buildRecord picks the status and carries over any stored password.
 */
package app.docs

import app.document.storage.DocumentStorage
import app.planner.SyncDao
import app.sync.task.Document2
import app.sync.task.DocumentType
import app.sync.task.DownloadStatus
import app.sync.task.isFinished
import app.file.FileRequest
import validation.TextMatcher
import java.io.File
import java.util.Date

class DocumentLoader(
    private val repository: SyncDao,
    private val fileManager: DocumentStorage,
) {

    /**
     * Thumbnail records come first in the result, then document records, both built from the same
     * requests.
     */
    suspend fun sync(list: List<Document2>): List<Document2> {
        val clearedRooms = repository.clearRooms()
        val thumbnails = collectThumbnails(list, clearedRooms)
        val documents = collectDocuments(list, clearedRooms)
        return thumbnails + documents
    }

    /**
     * Only document records are produced here; no thumbnails are built.
     */
    suspend fun refreshDocuments(list: List<Document2>): List<Document2> {
        val requests = repository.clearMembers()
        return collectDocuments(list, requests)
    }

    suspend fun refreshAll(list: List<Document2>): List<Document2> {
        val requests = repository.clearFiles()
        val thumbnails = collectThumbnails(list, requests)
        val documents = collectDocuments(list, requests)
        return thumbnails + documents
    }

    private fun collectDocuments(
        list: List<Document2>,
        requests: List<FileRequest>,
    ): List<Document2> {
        // Only existing records of the same type are consulted, so a thumbnail record with the
        // same id never suppresses a document record.
        val existing = list.filter { document -> document.type == DocumentType.Document }
        val out = arrayListOf<Document2>()
        for (request in requests) {
            // Requests that yield null are dropped, because their name is invalid or their record
            // is up to date, so the output can be shorter than the requests.
            val record = createDocument(request, existing) ?: continue
            out.add(record)
        }
        return out
    }

    private fun createDocument(
        request: FileRequest,
        existing: List<Document2>,
    ): Document2? {
        val file = fileManager.getDocumentFile(request.documentId)
        // Documents take their name from request.file, while thumbnails take it from
        // request.thumbnail; both use request.annotations as the date.
        val name = request.file
        return buildRecord(
            type = DocumentType.Document,
            id = request.documentId,
            name = name,
            date = request.annotations,
            file = file,
            passwordRequired = request.isPasswordProtected,
            existing = existing
        )
    }

    private fun collectThumbnails(
        list: List<Document2>,
        requests: List<FileRequest>,
    ): List<Document2> {
        val existing = list.filter { document -> document.type == DocumentType.DocumentThumbnail }
        val out = arrayListOf<Document2>()
        for (request in requests) {
            val record = createThumbnail(request, existing) ?: continue
            out.add(record)
        }
        return out
    }

    private fun createThumbnail(
        request: FileRequest,
        existing: List<Document2>,
    ): Document2? {
        val file = fileManager.getThumbnailFile(request.documentId)
        val name = request.thumbnail
        return buildRecord(
            type = DocumentType.DocumentThumbnail,
            id = request.documentId,
            name = name,
            date = request.annotations,
            file = file,
            passwordRequired = request.isPasswordProtected,
            existing = existing
        )
    }

    private fun buildRecord(
        type: DocumentType,
        id: String,
        name: String?,
        date: Date?,
        file: File,
        passwordRequired: Boolean,
        existing: List<Document2>,
    ): Document2? {
        // Matching is by id alone; if several existing records share an id, only the first counts.
        val existingRecord = existing.firstOrNull { document -> document.id == id }
        // The label names the kind and the id, for example "thumbnail for file: 42".
        val valid =
            TextMatcher.isValid(name,
                "${if (type == DocumentType.Document) "file" else "thumbnail"} for file: $id")
        // The null check also lets name be used as non-null below.
        if (!valid || name == null) return null
        // A downloaded, current record for the same source needs no new entry
        val upToDate = if (existingRecord != null
            && existingRecord.isFinished()
            && existingRecord.name == name
            && file.exists()) { !isOutdated(date, existingRecord) } else false
        // For example, a finished record whose stored date is day 1, with a request dated day 2,
        // counts as outdated, so a new record is built.
        if (upToDate) return null
        // A password-protected document with no stored password becomes PASSWORD_NEEDED, a
        // thumbnail in that case becomes UNSUPPORTED, and everything else becomes WAITING.
        val status =
            if (type == DocumentType.Document && needsPassword(passwordRequired, existingRecord)) {
                DownloadStatus.PASSWORD_NEEDED
            } else if (type != DocumentType.Document && needsPassword(passwordRequired, existingRecord)) {
                DownloadStatus.UNSUPPORTED
            } else DownloadStatus.WAITING
        val path = file.path
        // Keeping the stored password means a later pass finds it, and needsPassword returns
        // false.
        val password = existingRecord?.password
        return Document2(
            type = type,
            id = id,
            url = name,
            name = name,
            path = path,
            status = status,
            date = date,
            password = password
        )
    }

    companion object {
        private fun needsPassword(
            passwordRequired: Boolean,
            existing: Document2?,
        ): Boolean {
            // A missing existing record counts as having no password.
            return passwordRequired && existing?.password == null
        }

        private fun isOutdated(
            date: Date?,
            existing: Document2?,
        ): Boolean {
            // A request without a date is never outdated, while an existing record without a date
            // always is.
            if (date == null) return false
            val lastDate = existing?.date ?: return true
            // The check is strictly later; equal dates are not outdated.
            return date.after(lastDate)
        }
    }
}
