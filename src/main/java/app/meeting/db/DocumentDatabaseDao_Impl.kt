/*
 * Reads and writes the private, corporate and meeting document tables through hand-written SQL.
 * Reads map each cursor row by column name into a model through the Cursor helpers at the bottom.
 * Writes bind argument arrays from privateArgs, corporateArgs and meetingArgs, whose order must
 * match the column lists in the companion object. Each public call goes through one of four
 * wrappers: live for LiveData that re-runs when a listed table changes, write and search for
 * suspend calls that CoroutinesRoom runs in a transaction, and inTransaction for blocking calls.
 * The search helpers add room names, groups and user states with extra queries per row inside that
 * same transaction.
 */
package app.meeting.db

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import app.comment.relation.CorporateDocumentWithGroupForSearch
import app.comment.relation.CorporateFileViewerDocumentRelationship
import app.comment.relation.DocumentRoomLink
import app.comment.relation.LibraryDocumentForSearch
import app.comment.relation.MeetingDocumentForSearch
import app.comment.relation.MeetingForSearch
import app.comment.relation.MeetingFileViewerDocumentRelationship
import app.comment.relation.PrivateFileViewerDocumentRelationship
import app.document.MeetingAgendaItemKey
import app.documents.FileViewerDocument
import app.documents.LibraryDocument
import app.documents.SyncDocument
import app.meeting.MeetingWithDocument
import app.model.CorporateDocumentModel
import app.model.GroupModel
import app.model.MeetingDocumentModel
import app.model.PrivateDocumentModel
import app.model.UserStateModel
import converter.AgendaTypeConverters
import converter.DateConverter
import java.util.Date
import java.util.concurrent.Callable

/**
 * Room data access for the library and meeting documents: PrivateDocumentModel,
 * CorporateDocumentModel and MeetingDocumentModel rows, their label and group links, and the
 * search and file-viewer views built on them. Writes run in one transaction each; list columns go
 * through AgendaTypeConverters, dates through DateConverter.
 */
class DocumentDatabaseDao_Impl(private val __db: RoomDatabase) : DocumentRepository {
    /**
     * Created here rather than taken from the database, so date columns are converted without any
     * registration.
     */
    private val __dateConverter = DateConverter()
    /**
     * Fetched on first use from the converters registered with the database; the !! throws there
     * if AgendaTypeConverters was not supplied, which getRequiredConverters below declares it
     * needs.
     */
    private val converters: AgendaTypeConverters by lazy { __db.getTypeConverter(AgendaTypeConverters::class.java)!! }

    /** The count a DocumentQueryBuilder count query gives. */
    override fun observeDocuments(query: SupportSQLiteQuery): LiveData<Int> =
        live(LIBRARY_TABLES) { __db.query(query, null).use { if (it.moveToFirst()) it.getInt(0) else 0 } }

    /** The rows of a DocumentQueryBuilder list query. */
    override fun observeFilteredDocuments(query: SupportSQLiteQuery): LiveData<List<LibraryDocument>> =
        live(LIBRARY_TABLES) {
            // Columns are read by name, so the caller's query must yield columns called name,
            // documentId, unread and so on; getColumnIndexOrThrow fails on any that is missing.
            __db.query(query, null).use { c ->
                buildList {
                    // The cursor starts before the first row, so moveToNext visits every row; an
                    // empty result gives an empty list.
                    while (c.moveToNext()) add(
                        LibraryDocument(
                            c.str("name"), c.str("documentId")!!, c.bool("unread"), c.int("pageCount"), c.date("annotationUpdate"),
                            c.date("created"), c.str("mimeType"), c.bool("isPasswordProtected")
                        )
                    )
                }
            }
        }

    /** The private document uuid with its states and labels (file details). */
    override fun observeDocument(uuid: String): LiveData<MeetingForSearch?> =
        live(LIBRARY_TABLES) {
            // Null when no private document has this id, and the LiveData then emits null.
            privateDocument(uuid)?.let {
                // The private labels fill the first label list and the corporate one stays empty;
                // observeRoomDocuments fills them the other way round.
                MeetingForSearch(
                    it.name, it.id, it.pageCount, it.annotationUpdate, it.created, it.mimeType, states(it.id),
                    read("SELECT labelId FROM PrivateDocumentLabelCrossRef WHERE documentId = ?", it.id) { c -> c.getString(0) }, emptyList(), it.roomId, null
                )
            }
        }

    /** The corporate document roomId (a document id) with its states and labels (file details). */
    override fun observeRoomDocuments(roomId: String): LiveData<MeetingForSearch?> =
        live(CORPORATE_TABLES) {
            // Looks up CorporateDocumentModel by id, so roomId here must be a document id, not a
            // room's id.
            corporateDocument(roomId)?.let {
                // Its labels come from CorporateDocumentLabelCrossRef and go in the second label
                // list, the first staying empty.
                MeetingForSearch(
                    it.name, it.id, it.pageCount, it.annotationUpdate, it.created, it.mimeType, states(it.id), emptyList(),
                    read("SELECT labelId FROM CorporateDocumentLabelCrossRef WHERE documentId = ?", it.id) { c -> c.getString(0) }, it.roomId, null
                )
            }
        }

    /**
     * OR IGNORE keeps a stored row with the same key; the result has one row id per input in input
     * order, -1 for each skipped row.
     */
    override suspend fun insertPrivDocuments(privDocs: List<PrivateDocumentModel>): List<Long> =
        write { privDocs.map { insert("INSERT OR IGNORE INTO `PrivateDocumentModel` $PRIVATE_COLUMNS", *privateArgs(it)) } }

    /**
     * PRIVATE_UPDATE binds the 15 column values first and the id last, for its WHERE clause; a
     * model whose id is not stored changes nothing.
     */
    override suspend fun updatePrivDocuments(privDocs: List<PrivateDocumentModel>) =
        write { privDocs.forEach { execute(PRIVATE_UPDATE, *privateArgs(it), it.id) } }

    /**
     * Deletes the private document (file details): its label links go, and it is marked deleted for the up-sync. Not
     * cancellable: the details screen closes at once, which cancels its view model's call between the two writes.
     */
    override suspend fun deleteDocumentLabels(uuid: String) = withContext(NonCancellable) {
        // Removes the label links in one transaction; the deletion mark follows in a second,
        // separate one.
        write { execute("DELETE FROM PrivateDocumentLabelCrossRef WHERE documentId = ?", uuid) }
        // Sets deleted and locallyModified, so getDocumentLabels returns the id if it was uploaded
        // and clearAll removes the row if it never was.
        markDocumentDeleted(uuid)
    }

    /** Search: the corporate documents whose name contains uuid, of room name (any room when null). */
    override suspend fun renameDocument(uuid: String, name: String?): List<LibraryDocumentForSearch> = search {
        // The text is wrapped in % so it matches anywhere in the name; name is bound twice so that
        // a null turns the room test off.
        read("SELECT * FROM CorporateDocumentModel WHERE name LIKE ? AND deleted IS NULL AND (? IS NULL OR roomId = ?)", "%$uuid%", name, name) {
            // Each hit is mapped from the SELECT * row and then costs one roomName query.
            libraryForSearch(corporateDocument(it))
        }
    }

    /** Search: as renameDocument, of room roomId, only documents of one of the groups groupIds. */
    override suspend fun insertPrivDocument(query: String, roomId: String, groupIds: List<String>): List<LibraryDocumentForSearch> = search {
        // Arguments bind in order: the pattern, roomId, then one id per generated placeholder; an
        // empty groupIds gives IN (), which SQLite treats as matching nothing.
        read(
            "SELECT * FROM CorporateDocumentModel WHERE name LIKE ? AND deleted IS NULL AND roomId = ? AND id IN " +
                "(SELECT documentId FROM CorporateDocumentGroupCrossRef WHERE groupId IN (${placeholders(groupIds.size)}))",
            "%$query%", roomId, *groupIds.toTypedArray()
        ) { libraryForSearch(corporateDocument(it)) }
    }

    /**
     * Date().time stores the current time in milliseconds; the row stays in the table, only
     * flagged.
     */
    override suspend fun markDocumentDeleted(uuid: String) =
        write { execute("UPDATE PrivateDocumentModel SET deleted = ?, locallyModified = 1 WHERE id = ?", Date().time, uuid) }

    /** Marks the private document as changed here (its labels, which the up-sync sends from its labels column), for the up-sync. */
    override suspend fun markDocumentModified(uuid: String) = write {
        // json_group_array turns the document's current label links into one JSON array text (an
        // empty link set gives "[]"); uuid is bound twice, once for the subquery and once for the
        // WHERE.
        execute(
            "UPDATE PrivateDocumentModel SET locallyModified = 1, labels = (SELECT json_group_array(labelId) FROM PrivateDocumentLabelCrossRef WHERE documentId = ?) WHERE id = ?",
            uuid, uuid
        )
    }

    /** Renames the private document. */
    override suspend fun updateDocumentUserState(uuid: String, name: String) =
        write { execute("UPDATE PrivateDocumentModel SET name = ?, locallyModified = 1 WHERE id = ?", name, uuid) }

    /**
     * Blocking and not on a coroutine dispatcher, so it must be called off the main thread; all
     * deletes commit together or not at all.
     */
    override fun deleteDocuments(privDocs: List<PrivateDocumentModel>) =
        inTransaction { privDocs.forEach { execute("DELETE FROM PrivateDocumentModel WHERE id = ?", it.id) } }

    /**
     * Deletes from CorporateDocumentLabelCrossRef, keyed by the given id.
     */
    override suspend fun deletePrivateDocumentLabels(privDocId: String) =
        write { execute("DELETE FROM CorporateDocumentLabelCrossRef WHERE documentId = ?", privDocId) }

    /**
     * A hard delete with no sync flag, unlike markDocumentDeleted.
     */
    override suspend fun deleteDocumentById(uuid: String) =
        write { execute("DELETE FROM PrivateDocumentModel WHERE id = ?", uuid) }

    /**
     * executeIn builds one DELETE with a placeholder per id, so all ids go in a single statement.
     */
    override fun deleteDocumentsById(uuids: List<String>) =
        inTransaction { executeIn("DELETE FROM CorporateDocumentModel WHERE id IN (", uuids) }

    /**
     * Same contract as insertPrivDocuments: one row id or -1 per input, in order.
     */
    override suspend fun insertCorporateDocuments(corpDocs: List<CorporateDocumentModel>): List<Long> =
        write { corpDocs.map { insert("INSERT OR IGNORE INTO `CorporateDocumentModel` $CORPORATE_COLUMNS", *corporateArgs(it)) } }

    /**
     * CORPORATE_UPDATE binds the 17 column values, then the id for its WHERE.
     */
    override suspend fun updateCorporateDocuments(corpDocs: List<CorporateDocumentModel>) =
        write { corpDocs.forEach { execute(CORPORATE_UPDATE, *corporateArgs(it), it.id) } }

    /**
     * MEETING_UPDATE binds the 18 column values, then the id for its WHERE.
     */
    override suspend fun updateMeetingDocument(meetingDocs: List<MeetingDocumentModel>) =
        write { meetingDocs.forEach { execute(MEETING_UPDATE, *meetingArgs(it), it.id) } }

    /**
     * Same contract as insertPrivDocuments: one row id or -1 per input, in order.
     */
    override suspend fun insertMeetingDocument(meetingDocs: List<MeetingDocumentModel>): List<Long> =
        write { meetingDocs.map { insert("INSERT OR IGNORE INTO `MeetingDocumentModel` $MEETING_COLUMNS", *meetingArgs(it)) } }

    /**
     * Only the meeting and agenda item columns change; the rest of each row is kept.
     */
    override suspend fun updateDocumentCrossRefs(meetingDocAssociations: List<MeetingDocumentCrossRef>) =
        write {
            // All updates share one transaction; a cross ref whose documentId is not stored
            // updates nothing.
            meetingDocAssociations.forEach {
                execute("UPDATE MeetingDocumentModel SET meetingId = ?, agendaItemId = ? WHERE id = ?", it.meetingId, it.agendaItemId, it.documentId)
            }
        }

    /** Removes the label links of the private document privDocId of room roomId. */
    override suspend fun deleteDocumentLabelRefs(privDocId: String, roomId: String) =
        write {
            // The subquery only yields the id when that document belongs to roomId, so for any
            // other room nothing is deleted.
            execute(
                "DELETE FROM PrivateDocumentLabelCrossRef WHERE documentId IN (SELECT id FROM PrivateDocumentModel WHERE id = ? AND roomId = ?)",
                privDocId, roomId
            )
        }

    /** Moves the private document uuid to room roomId. */
    /** Search: the meeting documents whose name contains uuid, of room roomId (any room when null). */
    override suspend fun updateDocumentUserSettings(uuid: String, roomId: String?): List<MeetingDocumentForSearch> = search {
        // Matches on the view's documentName; roomId is bound twice, so null disables the room
        // test.
        meetingDocumentsForSearch("documentName LIKE ? AND (? IS NULL OR roomId = ?)", "%$uuid%", roomId, roomId)
    }

    /** Search: the private documents whose name contains roomId, of room documentId (any room when null). */
    override suspend fun updateDocumentVersion(roomId: String, documentId: String?): List<LibraryDocumentForSearch> = search {
        // Only ids are selected here; each is then reloaded in full by privateForSearch, costing
        // two more queries per hit.
        read("SELECT id FROM PrivateDocumentModel WHERE name LIKE ? AND deleted IS NULL AND (? IS NULL OR roomId = ?)", "%$roomId%", documentId, documentId) {
            it.getString(0)
        }.mapNotNull { privateForSearch(it) }
    }

    /** Search: as updateDocumentUserSettings, of room roomId, only documents of meetings of one of the groups labels. */
    override suspend fun insertDocumentWithLabels(privDocId: String, roomId: String, labels: List<String>): List<MeetingDocumentForSearch> = search {
        // Filters meetings through MeetingGroupCrossRef; an empty labels list yields IN () and so
        // no results.
        meetingDocumentsForSearch(
            "documentName LIKE ? AND roomId = ? AND meetingId IN (SELECT meetingId FROM MeetingGroupCrossRef WHERE groupId IN (${placeholders(labels.size)}))",
            "%$privDocId%", roomId, *labels.toTypedArray()
        )
    }

    /** Links the corporate document to those of labels that are labels of its room. */
    override suspend fun syncDocumentMetadata(uuid: String, roomId: String, labels: List<String>) =
        write { linkRoomLabels("CorporateDocumentLabelCrossRef", uuid, roomId, labels) }

    /**
     * OR REPLACE overwrites the whole stored row, locallyModified included, with the model's
     * values.
     */
    override suspend fun insertDocument(privDoc: PrivateDocumentModel) =
        write { execute("INSERT OR REPLACE INTO `PrivateDocumentModel` $PRIVATE_COLUMNS", *privateArgs(privDoc)) }

    /** Private documents added here and not uploaded yet. */
    override fun getAllRoomIds(): List<PrivateDocumentModel> =
        read("SELECT * FROM PrivateDocumentModel WHERE locallyModified = 1 AND created IS NULL AND deleted IS NULL") { privateDocument(it) }

    /** Uploaded private documents changed here since. */
    override fun getAllDocuments(): List<PrivateDocumentModel> =
        read("SELECT * FROM PrivateDocumentModel WHERE locallyModified = 1 AND created NOT NULL AND deleted IS NULL") { privateDocument(it) }

    /**
     * Null when no private document has this id.
     */
    override suspend fun getDocument(uuid: String): LibraryDocumentForSearch? = search { privateForSearch(uuid) }

    /**
     * The lookup runs in a transaction, so the view rows, room names and groups are read
     * consistently.
     */
    override suspend fun getMeetingDocument(documentId: String): MeetingDocumentForSearch? = search {
        // Only the first row from the view is kept; null when there is none.
        meetingDocumentsForSearch("documentId = ?", documentId).firstOrNull()
    }

    /**
     * The where fragment is pasted into the SQL as is, so any values must be passed through args.
     */
    private fun meetingDocumentsForSearch(where: String, vararg args: Any?): List<MeetingDocumentForSearch> =
        read("SELECT * FROM MeetingWithDocumentSearchView WHERE $where", *args) {
            // meetingId and documentId are asserted non-null; a null in either throws.
            MeetingWithDocument(
                it.str("meetingId")!!, it.str("meetingName"), it.str("roomId"), it.long("instantStartTimestamp"), it.date("start"),
                it.date("end"), it.str("timezone"), it.str("documentName"), it.str("documentId")!!, it.str("mimeType")
            )
        }.map {
            // roomName is only queried when the row has a roomId; meetingGroups adds one more
            // query per row.
            MeetingDocumentForSearch(it, it.roomId?.let { roomId -> roomName(roomId) }, meetingGroups(it.meetingId))
        }

    /**
     * One transaction covers the document, its meeting's room and its states.
     */
    override fun getDocumentDetails(documentId: String): MeetingFileViewerDocumentRelationship? = inTransaction {
        // The room is found through the document's meeting, not a column of the document itself.
        read("SELECT * FROM MeetingDocumentModel WHERE id = ?", documentId) { meetingDocument(it) }.firstOrNull()?.let { doc ->
            val roomId = read("SELECT roomId FROM MeetingModel WHERE meetingId = ?", doc.meetingId) { it.getString(0) }.firstOrNull()
            // A null isPasswordProtected becomes false; when the meeting has no roomId,
            // roomProjection binds null, id = NULL matches nothing, and both flags come back null.
            MeetingFileViewerDocumentRelationship(
                FileViewerDocument(doc.id, doc.name, doc.pageCount, doc.isPasswordProtected ?: false), doc.level, doc.meetingId,
                roomProjection(roomId), states(doc.id)
            )
        }
    }

    /**
     * Null when no corporate document has this id.
     */
    override fun getDocumentStatus(documentId: String): CorporateFileViewerDocumentRelationship? = inTransaction {
        // The room comes straight from the document's roomId.
        corporateDocument(documentId)?.let { doc ->
            CorporateFileViewerDocumentRelationship(
                FileViewerDocument(doc.id, doc.name, doc.pageCount, doc.isPasswordProtected ?: false), doc.level, doc.roomId,
                roomProjection(doc.roomId), states(doc.id)
            )
        }
    }

    /**
     * Null when no private document has this id.
     */
    override fun getDocumentOwner(fileId: String): PrivateFileViewerDocumentRelationship? = inTransaction {
        // Private documents carry no level, so only the room and states are added.
        privateDocument(fileId)?.let { doc ->
            PrivateFileViewerDocumentRelationship(
                FileViewerDocument(doc.id, doc.name, doc.pageCount, doc.isPasswordProtected ?: false), doc.roomId,
                roomProjection(doc.roomId), states(doc.id)
            )
        }
    }

    /** The ids among uuid that are stored meeting documents. */
    override fun getDocumentsByIds(uuid: List<String>): List<String> =
        readIn("SELECT id FROM MeetingDocumentModel WHERE id IN (", uuid, ")") { it.getString(0) }

    /**
     * OR IGNORE leaves an existing link untouched, so running this twice adds nothing.
     */
    override fun assignLabels(docs: List<CorporateDocumentModel>, labelId: String) =
        inTransaction { docs.forEach { execute("INSERT OR IGNORE INTO CorporateDocumentLabelCrossRef (documentId, labelId) VALUES (?, ?)", it.id, labelId) } }

    /**
     * Only roomId changes; locallyModified is not set, so the up-sync does not see the move.
     */
    override fun setDocumentsRoom(docs: List<PrivateDocumentModel>, roomId: String) =
        inTransaction { docs.forEach { execute("UPDATE PrivateDocumentModel SET roomId = ? WHERE id = ?", roomId, it.id) } }

    /** The ids among dox that are stored private documents. */
    override fun sortDocuments(dox: List<String>): List<String> =
        readIn("SELECT id FROM PrivateDocumentModel WHERE id IN (", dox, ")") { it.getString(0) }

    /**
     * Adds the given label to each document; labels it already had are not removed.
     */
    override fun replaceDocumentLabels(privDocIds: List<PrivateDocumentModel>, documentLabelId: String) =
        inTransaction {
            // OR REPLACE swaps any row conflicting on the table's keys for the new link.
            privDocIds.forEach { execute("INSERT OR REPLACE INTO PrivateDocumentLabelCrossRef (documentId, labelId) VALUES (?, ?)", it.id, documentLabelId) }
        }

    /** The sync's cleanup: private documents added here and deleted before their upload (as the labels' cleanup). */
    override fun clearAll() =
        inTransaction { execute("DELETE FROM PrivateDocumentModel WHERE locallyModified = 1 AND created IS NULL AND deleted NOT NULL") }

    /**
     * Each row is written whole; a stored row with the same key is replaced.
     */
    override fun saveDocumentsLocally(meetingDocs: List<MeetingDocumentModel>) =
        inTransaction { meetingDocs.forEach { execute("INSERT OR REPLACE INTO `MeetingDocumentModel` $MEETING_COLUMNS", *meetingArgs(it)) } }

    /** Uploaded private documents deleted here, whose deletion the server has not had yet. */
    override fun getDocumentLabels(): List<String> =
        read("SELECT id FROM PrivateDocumentModel WHERE locallyModified = 1 AND created NOT NULL AND deleted NOT NULL") { it.getString(0) }

    /** The ids among documentIds that are stored corporate documents. */
    override fun filterDocumentIds(documentIds: List<String>): List<String> =
        readIn("SELECT id FROM CorporateDocumentModel WHERE id IN (", documentIds, ")") { it.getString(0) }

    /**
     * Blocking hard delete of one meeting document.
     */
    override fun removeDocument(uuid: String) = inTransaction { execute("DELETE FROM MeetingDocumentModel WHERE id = ?", uuid) }

    /**
     * first() throws NoSuchElementException when the id is not stored.
     */
    override fun getDocumentPreview(documentId: String): MeetingAgendaItemKey =
        read("SELECT meetingId, agendaItemId FROM MeetingDocumentModel WHERE id = ?", documentId) {
            // Both columns are read by position, in the SELECT's order.
            MeetingAgendaItemKey(it.getString(0), it.getString(1))
        }.first()

    /** The corporate document with this id, with its room name and groups. */
    override suspend fun getRoomSettings(roomId: String): CorporateDocumentWithGroupForSearch? = search { corporateForSearch(roomId) }

    override fun removeRoomDocuments(roomId: String) = inTransaction { execute("DELETE FROM CorporateDocumentModel WHERE roomId = ?", roomId) }

    override fun clearDocuments(roomId: String) = inTransaction { execute("DELETE FROM PrivateDocumentModel WHERE roomId = ?", roomId) }

    /** Whether a private document has local changes not yet sent. */
    override suspend fun fetchPendingDocuments(): Boolean = exists("SELECT EXISTS(SELECT * FROM PrivateDocumentModel WHERE locallyModified = 1)")

    /** The files of the private library (download tasks). */
    override suspend fun refreshDocuments(): List<SyncDocument> = syncFiles("PrivateDocumentModel WHERE deleted IS NULL")

    /** The files of the corporate library (download tasks). */
    override suspend fun getRoomState(): List<SyncDocument> = syncFiles("CorporateDocumentModel WHERE deleted IS NULL")

    /** The files of the meeting documents (download tasks). */
    override suspend fun syncDocuments(): List<SyncDocument> = syncFiles("MeetingDocumentModel")

    /**
     * false: a single read needs no transaction.
     */
    private suspend fun syncFiles(from: String): List<SyncDocument> = CoroutinesRoom.execute(__db, false, Callable {
        // from is appended as is and may carry its own WHERE clause.
        read("SELECT id, file, thumbnail, annotationUpdate, mimeType, isPasswordProtected FROM $from") {
            // A null isPasswordProtected becomes false, and the id is asserted non-null.
            SyncDocument(it.str("id")!!, it.str("file"), it.str("thumbnail"), it.date("annotationUpdate"), it.str("mimeType"), it.bool("isPasswordProtected") ?: false)
        }
    })

    /**
     * The table name is pasted into the SQL, so only this class's fixed link table names may be
     * passed.
     */
    private fun linkRoomLabels(table: String, documentId: String, roomId: String, labels: List<String>) {
        // Returns early so that no statement with an empty IN list is run.
        if (labels.isEmpty()) return
        // INSERT from SELECT adds one link per label id that exists in LabelModel for roomId; for
        // example labels a, b and c with only a and c stored for the room give two links, and OR
        // IGNORE skips links already stored.
        execute(
            "INSERT OR IGNORE INTO $table (documentId, labelId) SELECT ?, id FROM LabelModel WHERE roomId = ? AND id IN (${placeholders(labels.size)})",
            documentId, roomId, *labels.toTypedArray()
        )
    }

    /**
     * Null when the corporate document is not stored.
     */
    private fun corporateForSearch(id: String): CorporateDocumentWithGroupForSearch? = corporateDocument(id)?.let {
        // Groups come from a join on CorporateDocumentGroupCrossRef, not from the document's
        // groups column.
        CorporateDocumentWithGroupForSearch(
            it.id, it.roomId, it.mimeType, it.name, roomName(it.roomId),
            read(
                "SELECT GroupModel.* FROM GroupModel INNER JOIN CorporateDocumentGroupCrossRef ref ON ref.groupId = GroupModel.groupId WHERE ref.documentId = ?",
                it.id
            ) { cursor -> group(cursor) }
        )
    }

    /**
     * Same shape as libraryForSearch, but passes true where that passes false, so callers can tell
     * the two libraries apart.
     */
    private fun privateForSearch(id: String): LibraryDocumentForSearch? = privateDocument(id)?.let {
        LibraryDocumentForSearch(it.id, it.name, it.roomId, it.mimeType, it.created, roomName(it.roomId), true)
    }

    /**
     * Costs one roomName query per document.
     */
    private fun libraryForSearch(doc: CorporateDocumentModel) =
        LibraryDocumentForSearch(doc.id, doc.name, doc.roomId, doc.mimeType, doc.created, roomName(doc.roomId), false)

    /**
     * Joins GroupModel to MeetingGroupCrossRef; a meeting with no links gives an empty list.
     */
    private fun meetingGroups(meetingId: String): List<GroupModel> = read(
        "SELECT GroupModel.* FROM GroupModel INNER JOIN MeetingGroupCrossRef ref ON ref.groupId = GroupModel.groupId WHERE ref.meetingId = ?",
        meetingId
    ) { group(it) }

    /**
     * Null when no room with this id is stored.
     */
    private fun roomName(roomId: String): String? = read("SELECT name FROM RoomModel WHERE id = ?", roomId) { it.getString(0) }.firstOrNull()

    /** The room's copy-paste and watermark rules; both null when the room is not stored. */
    private fun roomProjection(roomId: String?): DocumentRoomLink.RoomProjection =
        read("SELECT allowsCopyPasteInDocuments, showWatermarkOnPreview FROM RoomModel WHERE id = ?", roomId) {
            // Each flag stays null when its column is null.
            DocumentRoomLink.RoomProjection(it.bool("allowsCopyPasteInDocuments"), it.bool("showWatermarkOnPreview"))
        }.firstOrNull() ?: DocumentRoomLink.RoomProjection(null, null)

    /**
     * The user states are matched on stateId equal to the document id.
     */
    private fun states(documentId: String): List<UserStateModel> = read("SELECT * FROM UserStateModel WHERE stateId = ?", documentId) {
        // stateId, type, name and localUpdate are asserted non-null; a null in any of them throws.
        UserStateModel(
            it.str("stateId")!!, it.str("type")!!, it.str("name")!!, it.date("expiry"), it.bool("valueBoolean"), it.str("valueString"),
            it.int("valueInt"), it.bool("localUpdate")!!
        )
    }

    /**
     * The id overloads query one row; the Cursor overloads below map the current row.
     */
    private fun corporateDocument(id: String): CorporateDocumentModel? =
        read("SELECT * FROM CorporateDocumentModel WHERE id = ?", id) { corporateDocument(it) }.firstOrNull()

    /**
     * Null when no row has this id.
     */
    private fun privateDocument(id: String): PrivateDocumentModel? =
        read("SELECT * FROM PrivateDocumentModel WHERE id = ?", id) { privateDocument(it) }.firstOrNull()

    /**
     * id, roomId and locallyModified are asserted non-null; labels is text turned into a list by
     * the converter.
     */
    private fun privateDocument(c: Cursor) = PrivateDocumentModel(
        c.str("id")!!, c.date("created"), c.date("modified"), c.date("deleted"), c.str("name"), c.str("file"), c.str("roomId")!!,
        c.str("mimeType"), converters.toStringList(c.str("labels")), c.int("pageCount"), c.str("ownerId"), c.str("thumbnail"),
        c.date("annotationUpdate"), c.bool("isPasswordProtected"), c.bool("locallyModified")!!
    )

    /**
     * groups, labels and members are each text columns turned into lists by the converter.
     */
    private fun corporateDocument(c: Cursor) = CorporateDocumentModel(
        c.str("id")!!, converters.toStringList(c.str("groups")), c.date("created"), c.date("modified"), c.date("deleted"), c.str("name"),
        c.str("roomId")!!, c.int("level"), c.str("mimeType"), converters.toStringList(c.str("labels")), c.int("pageCount"),
        c.str("uploadedBy"), converters.toStringList(c.str("members")), c.str("file"), c.str("thumbnail"), c.date("annotationUpdate"),
        c.bool("isPasswordProtected")
    )

    /**
     * meetingId and agendaItemId are asserted non-null as well as id.
     */
    private fun meetingDocument(c: Cursor) = MeetingDocumentModel(
        c.str("id")!!, c.str("letterLabel"), c.int("level"), c.int("order"), c.int("pageCount"), c.str("name"),
        c.bool("hasUniquePermissions"), c.str("mimeType"), converters.toStringList(c.str("labels")),
        converters.toStringList(c.str("allowedViewers")), c.str("file"), c.str("thumbnail"), c.date("annotationUpdate"),
        c.bool("isPasswordProtected"), c.str("meetingId")!!, c.str("agendaItemId")!!, c.date("created"), c.date("replacedAt")
    )

    /**
     * Used by both group joins; groupId, name, initials and color are asserted non-null.
     */
    private fun group(c: Cursor) = GroupModel(
        c.str("groupId")!!, c.str("name")!!, c.str("roomId"), c.str("initials")!!, c.str("color")!!,
        converters.toStringList(c.str("membersId")), c.date("created"), c.date("modified"), c.date("deleted")
    )

    /**
     * The 15 values follow the order of PRIVATE_COLUMNS and of PRIVATE_UPDATE's SET list; moving
     * one breaks both statements.
     */
    @Suppress("UNCHECKED_CAST")
    private fun privateArgs(d: PrivateDocumentModel): Array<Any?> = arrayOf(
        d.id, time(d.created), time(d.modified), time(d.deleted), d.name, d.file, d.roomId, d.mimeType,
        converters.fromStringList(d.labels as List<String>?), d.pageCount, d.ownerId, d.thumbnail, time(d.annotationUpdate),
        d.isPasswordProtected, d.locallyModified
    )

    /**
     * The 17 values follow CORPORATE_COLUMNS and CORPORATE_UPDATE in the same order.
     */
    private fun corporateArgs(d: CorporateDocumentModel): Array<Any?> = arrayOf(
        d.id, converters.fromStringList(d.groups), time(d.created), time(d.modified), time(d.deleted), d.name, d.roomId, d.level,
        d.mimeType, converters.fromStringList(d.labels), d.pageCount, d.uploadedBy, converters.fromStringList(d.members), d.file,
        d.thumbnail, time(d.annotationUpdate), d.isPasswordProtected
    )

    /**
     * The 18 values follow MEETING_COLUMNS and MEETING_UPDATE; the casts let the converter take
     * both list columns.
     */
    @Suppress("UNCHECKED_CAST")
    private fun meetingArgs(d: MeetingDocumentModel): Array<Any?> = arrayOf(
        d.id, d.letterLabel, d.level, d.order, d.pageCount, d.name, d.hasUniquePermissions, d.mimeType,
        converters.fromStringList(d.labels as List<String>?), converters.fromStringList(d.allowedViewers as List<String>?), d.file,
        d.thumbnail, time(d.annotationUpdate), d.isPasswordProtected, d.meetingId, d.agendaItemId, time(d.created), time(d.replacedAt)
    )

    /**
     * Dates are stored as the longs DateConverter returns; a null date is passed to it as is.
     */
    private fun time(date: Date?): Long? = __dateConverter.toTimestamp(date)

    /**
     * Throws IllegalArgumentException when the cursor has no such column.
     */
    private fun Cursor.index(column: String) = getColumnIndexOrThrow(column)
    /**
     * A SQL NULL becomes null rather than the cursor's default value.
     */
    private fun Cursor.str(column: String): String? = index(column).let { if (isNull(it)) null else getString(it) }
    /**
     * A SQL NULL becomes null rather than 0.
     */
    private fun Cursor.int(column: String): Int? = index(column).let { if (isNull(it)) null else getInt(it) }
    /**
     * Used for timestamps and for instantStartTimestamp.
     */
    private fun Cursor.long(column: String): Long? = index(column).let { if (isNull(it)) null else getLong(it) }
    /**
     * Any non-zero integer is true and 0 is false; NULL stays null.
     */
    private fun Cursor.bool(column: String): Boolean? = int(column)?.let { it != 0 }
    /**
     * Reads the stored long and lets DateConverter turn it into a Date.
     */
    private fun Cursor.date(column: String): Date? = __dateConverter.toDate(long(column))

    /**
     * SimpleSQLiteQuery binds each argument by its type; use closes the cursor even when row
     * throws.
     */
    private fun <T> read(sql: String, vararg args: Any?, row: (Cursor) -> T): List<T> =
        __db.query(SimpleSQLiteQuery(sql, args), null).use { cursor ->
            buildList { while (cursor.moveToNext()) add(row(cursor)) }
        }

    /**
     * row is passed by name because it follows a vararg.
     */
    private fun <T> readIn(prefix: String, ids: List<String>, suffix: String, row: (Cursor) -> T): List<T> =
        read(prefix + placeholders(ids.size) + suffix, *ids.toTypedArray(), row = row)

    /**
     * A count of 3 gives "?,?,?"; 0 gives an empty string.
     */
    private fun placeholders(count: Int) = List(count) { "?" }.joinToString(",")

    /**
     * Compiles the statement on each call; use closes it when done.
     */
    private fun execute(sql: String, vararg args: Any?) {
        __db.compileStatement(sql).use { statement ->
            SimpleSQLiteQuery.bind(statement, args)
            // The count of changed rows is not used.
            statement.executeUpdateDelete()
        }
    }

    /**
     * Adds the closing parenthesis itself, unlike readIn, which takes a suffix.
     */
    private fun executeIn(prefix: String, ids: List<String>) = execute(prefix + placeholders(ids.size) + ")", *ids.toTypedArray())

    /** Inserts one row; -1 when OR IGNORE kept the stored row. */
    private fun insert(sql: String, vararg args: Any?): Long {
        // Binds the same way as execute; executeInsert returns the new row id.
        return __db.compileStatement(sql).use { statement ->
            SimpleSQLiteQuery.bind(statement, args)
            statement.executeInsert()
        }
    }

    /**
     * Blocking transaction wrapper shared by the sync writes and by write and live.
     */
    private fun <T> inTransaction(block: () -> T): T {
        // Room's beginTransaction may nest inside an outer transaction, as it does under write and
        // live.
        __db.beginTransaction()
        try {
            // If block throws, the success mark below is skipped and endTransaction rolls the work
            // back.
            val result = block()
            // Only reached when block returned normally.
            __db.setTransactionSuccessful()
            return result
        } finally {
            // Runs whether or not block threw, so the transaction is always closed.
            __db.endTransaction()
        }
    }

    /**
     * true asks CoroutinesRoom to open a transaction, so inTransaction here nests inside it.
     */
    private suspend fun <T> write(block: () -> T): T = CoroutinesRoom.execute(__db, true, Callable { inTransaction(block) })

    /**
     * Runs the block in a transaction so the main query and its follow-up lookups see one state.
     */
    private suspend fun <T> search(block: () -> T): T = CoroutinesRoom.execute(__db, true, Callable { block() })

    /**
     * EXISTS yields a single 0 or 1 row; no row at all also gives false.
     */
    private suspend fun exists(sql: String): Boolean =
        CoroutinesRoom.execute(__db, false, Callable { read(sql) { it.getInt(0) != 0 }.firstOrNull() ?: false })

    /**
     * Room re-runs block, inside a transaction, whenever any of the listed tables changes while
     * the LiveData is active; a table the block reads but that is not listed does not trigger it.
     */
    private fun <T> live(tables: Array<String>, block: () -> T): LiveData<T> =
        __db.invalidationTracker.createLiveData(tables, true, Callable { inTransaction(block) })

    companion object {
        // The 15 columns and placeholders of a private document insert, in privateArgs' order.
        private const val PRIVATE_COLUMNS = "(`id`,`created`,`modified`,`deleted`,`name`,`file`,`roomId`,`mimeType`,`labels`,`pageCount`,`ownerId`,`thumbnail`,`annotationUpdate`,`isPasswordProtected`,`locallyModified`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        // SET list in privateArgs' order, with a 16th placeholder for the id in WHERE.
        private const val PRIVATE_UPDATE = "UPDATE OR ABORT `PrivateDocumentModel` SET `id` = ?,`created` = ?,`modified` = ?,`deleted` = ?,`name` = ?,`file` = ?,`roomId` = ?,`mimeType` = ?,`labels` = ?,`pageCount` = ?,`ownerId` = ?,`thumbnail` = ?,`annotationUpdate` = ?,`isPasswordProtected` = ?,`locallyModified` = ? WHERE `id` = ?"
        // The 17 columns and placeholders of a corporate document insert, in corporateArgs' order.
        private const val CORPORATE_COLUMNS = "(`id`,`groups`,`created`,`modified`,`deleted`,`name`,`roomId`,`level`,`mimeType`,`labels`,`pageCount`,`uploadedBy`,`members`,`file`,`thumbnail`,`annotationUpdate`,`isPasswordProtected`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        // SET list in corporateArgs' order, with an 18th placeholder for the id in WHERE.
        private const val CORPORATE_UPDATE = "UPDATE OR ABORT `CorporateDocumentModel` SET `id` = ?,`groups` = ?,`created` = ?,`modified` = ?,`deleted` = ?,`name` = ?,`roomId` = ?,`level` = ?,`mimeType` = ?,`labels` = ?,`pageCount` = ?,`uploadedBy` = ?,`members` = ?,`file` = ?,`thumbnail` = ?,`annotationUpdate` = ?,`isPasswordProtected` = ? WHERE `id` = ?"
        // The 18 columns and placeholders of a meeting document insert, in meetingArgs' order.
        private const val MEETING_COLUMNS = "(`id`,`letterLabel`,`level`,`order`,`pageCount`,`name`,`hasUniquePermissions`,`mimeType`,`labels`,`allowedViewers`,`file`,`thumbnail`,`annotationUpdate`,`isPasswordProtected`,`meetingId`,`agendaItemId`,`created`,`replacedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        // SET list in meetingArgs' order, with a 19th placeholder for the id in WHERE.
        private const val MEETING_UPDATE = "UPDATE OR ABORT `MeetingDocumentModel` SET `id` = ?,`letterLabel` = ?,`level` = ?,`order` = ?,`pageCount` = ?,`name` = ?,`hasUniquePermissions` = ?,`mimeType` = ?,`labels` = ?,`allowedViewers` = ?,`file` = ?,`thumbnail` = ?,`annotationUpdate` = ?,`isPasswordProtected` = ?,`meetingId` = ?,`agendaItemId` = ?,`created` = ?,`replacedAt` = ? WHERE `id` = ?"
        // Tables that re-run observeRoomDocuments; UserStateModel and RoomModel are included
        // because states and roomName-style lookups read them.
        private val CORPORATE_TABLES = arrayOf(
            "CorporateDocumentModel", "CorporateDocumentGroupCrossRef", "CorporateDocumentLabelCrossRef", "GroupModel", "RoomModel", "UserStateModel"
        )
        // Tables that re-run the library, count and private details LiveData, covering both
        // libraries' documents and links.
        private val LIBRARY_TABLES = arrayOf(
            "PrivateDocumentModel", "PrivateDocumentLabelCrossRef", "CorporateDocumentModel", "CorporateDocumentGroupCrossRef",
            "CorporateDocumentLabelCrossRef", "RoomModel", "UserStateModel"
        )

        // Lists the converter class this DAO takes from the database, so it must be registered
        // there.
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = listOf(AgendaTypeConverters::class.java)
    }
}
