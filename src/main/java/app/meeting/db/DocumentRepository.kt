/*
 * Declares the data-access contract for private, corporate and meeting documents, with LiveData
 * observers, suspend reads and writes, and default methods built on them. The three save methods
 * pass a list to upsert together with the matching insert and update functions. createDocument,
 * deleteCorporateDocument and removeDocument each call abstract operations in a fixed order. The
 * nested builder produces raw SQL for the library screen. It picks table and state names from the
 * library mode and collects bind arguments in the same order as the placeholders they fill.
 */
package app.meeting.db

import androidx.lifecycle.LiveData
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import app.comment.relation.CorporateDocumentWithGroupForSearch
import app.comment.relation.CorporateFileViewerDocumentRelationship
import app.comment.relation.LibraryDocumentForSearch
import app.comment.relation.MeetingDocumentForSearch
import app.comment.relation.MeetingFileViewerDocumentRelationship
import app.comment.relation.PrivateFileViewerDocumentRelationship
import app.db.upsert
import app.comment.relation.MeetingForSearch
import app.document.MeetingAgendaItemKey
import app.documents.LibraryDocument
import app.documents.SyncDocument
import app.library.LibraryViewModel
import app.model.CorporateDocumentModel
import app.model.CorporateDocumentModel as CorporateDocumentWithGroup
import app.model.MeetingDocumentModel
import app.model.PrivateDocumentModel
import ch.velsator.boardroom.feature.library.filters.CyveVio.FilterCriteria
import java.util.UUID

interface DocumentRepository {
  /**
   * The countOnly form of DocumentQueryBuilder selects a single COUNT(*) value, which is the shape
   * of this Int result.
   */
  fun observeDocuments(query: SupportSQLiteQuery): LiveData<Int>
  fun observeFilteredDocuments(query: SupportSQLiteQuery): LiveData<List<LibraryDocument>>
  fun observeDocument(uuid: String): LiveData<MeetingForSearch?>
  fun observeRoomDocuments(roomId: String): LiveData<MeetingForSearch?>

  suspend fun insertPrivDocuments(privDocs: List<PrivateDocumentModel>): List<Long>
  suspend fun updatePrivDocuments(privDocs: List<PrivateDocumentModel>)
  suspend fun deleteDocumentLabels(uuid: String)
  suspend fun renameDocument(uuid: String, name: String?): List<LibraryDocumentForSearch>
  suspend fun markDocumentDeleted(uuid: String)
  suspend fun markDocumentModified(uuid: String)
  suspend fun updateDocumentUserState(uuid: String, name: String)
  fun deleteDocuments(privDocs: List<PrivateDocumentModel>)
  suspend fun deletePrivateDocumentLabels(privDocId: String)
  suspend fun deleteDocumentById(uuid: String)
  fun deleteDocumentsById(uuids: List<String>)
  suspend fun insertCorporateDocuments(corpDocs: List<CorporateDocumentModel>): List<Long>
  suspend fun updateCorporateDocuments(corpDocs: List<CorporateDocumentModel>)
  suspend fun updateMeetingDocument(meetingDocs: List<MeetingDocumentModel>)
  suspend fun insertMeetingDocument(meetingDocs: List<MeetingDocumentModel>): List<Long>
  suspend fun updateDocumentCrossRefs(meetingDocAssociations: List<MeetingDocumentCrossRef>)
  suspend fun deleteDocumentLabelRefs(privDocId: String, roomId: String)
  suspend fun updateDocumentUserSettings(uuid: String, roomId: String?): List<MeetingDocumentForSearch>
  suspend fun updateDocumentVersion(roomId: String, documentId: String?): List<LibraryDocumentForSearch>
  suspend fun insertDocumentWithLabels(privDocId: String, roomId: String, labels: List<String>): List<MeetingDocumentForSearch>
  suspend fun insertPrivDocument(query: String, roomId: String, groupIds: List<String>): List<LibraryDocumentForSearch>
  suspend fun syncDocumentMetadata(
    uuid: String,
    roomId: String,
    labels: List<String>,
  )
  suspend fun insertDocument(privDoc: PrivateDocumentModel)

  fun getAllRoomIds(): List<PrivateDocumentModel>
  fun getAllDocuments(): List<PrivateDocumentModel>
  suspend fun getDocument(uuid: String): LibraryDocumentForSearch?
  suspend fun getMeetingDocument(documentId: String): MeetingDocumentForSearch?
  fun getDocumentDetails(documentId: String): MeetingFileViewerDocumentRelationship?
  fun getDocumentStatus(documentId: String): CorporateFileViewerDocumentRelationship?
  fun getDocumentOwner(fileId: String): PrivateFileViewerDocumentRelationship?

  fun getDocumentsByIds(uuid: List<String>): List<String>
  fun assignLabels(docs: List<CorporateDocumentWithGroup>, labelId: String)

  fun setDocumentsRoom(
    docs: List<PrivateDocumentModel>,
    roomId: String,
  )

  fun sortDocuments(dox: List<String>): List<String>
  fun replaceDocumentLabels(privDocIds: List<PrivateDocumentModel>, documentLabelId: String)
  fun clearAll()
  fun saveDocumentsLocally(meetingDocs: List<MeetingDocumentModel>)
  fun getDocumentLabels(): List<String>
  fun filterDocumentIds(documentIds: List<String>): List<String>
  fun removeDocument(uuid: String)
  fun getDocumentPreview(documentId: String): MeetingAgendaItemKey

  suspend fun getRoomSettings(roomId: String): CorporateDocumentWithGroupForSearch?

  fun removeRoomDocuments(roomId: String)
  fun clearDocuments(roomId: String)
  suspend fun fetchPendingDocuments(): Boolean
  suspend fun refreshDocuments(): List<SyncDocument>
  suspend fun getRoomState(): List<SyncDocument>
  suspend fun syncDocuments(): List<SyncDocument>

  /**
   * Passes the list to upsert with insertMeetingDocument and updateMeetingDocument as its two
   * operations, and returns whatever upsert returns.
   */
  suspend fun saveMeetingDocuments(
    documents: List<MeetingDocumentModel>,
  ) = upsert(
    elements = documents,
    insert = this::insertMeetingDocument,
    update = this::updateMeetingDocument,
  )

  suspend fun savePrivDocuments(
    meetings: List<PrivateDocumentModel>,
  ) = upsert(
    elements = meetings,
    insert = this::insertPrivDocuments,
    update = this::updatePrivDocuments,
  )

  suspend fun saveCorporateDocuments(
    corpDocuments: List<CorporateDocumentModel>,
  ) = upsert(
    elements = corpDocuments,
    insert = this::insertCorporateDocuments,
    update = this::updateCorporateDocuments,
  )

  // Inserts a new document with a random id and returns that id
  suspend fun createDocument(
    privateDocUuId: String,
    documentName: String,
    labels: List<String>,
    isPasswordProtected: Boolean,
  ): String {
    // The same random string becomes the row id and the return value, so the caller can refer to
    // the new row without reading it back.
    val fileId = UUID.randomUUID().toString()
    // Only name, labels and isPasswordProtected come straight from the arguments, and
    // privateDocUuId is stored as roomId. The record starts with locallyModified = true, and every
    // other field is null.
    insertDocument(
      PrivateDocumentModel(
        id = fileId,
        ownerId = null,
        thumbnail = null,
        mimeType = null,
        name = documentName,
        file = null,
        roomId = privateDocUuId,
        created = null,
        labels = labels,
        modified = null,
        pageCount = null,
        annotationUpdate = null,
        deleted = null,
        isPasswordProtected = isPasswordProtected,
        locallyModified = true,
      ),
    )
    return fileId
  }

  suspend fun deleteCorporateDocument(
    privDocId: String,
  ) {
    // Label rows for the id are removed first, then the document row itself; both calls get the
    // same id.
    deletePrivateDocumentLabels(privDocId)
    deleteDocumentById(privDocId)
  }

  suspend fun removeDocument(
    privDocId: String,
    roomId: String,
  ) {
    // Only label references within the given room are removed. The document itself is marked
    // deleted rather than removed, unlike deleteCorporateDocument.
    deleteDocumentLabelRefs(privDocId, roomId)
    markDocumentDeleted(privDocId)
  }

  /**
   * Holds every input for one library query. The nullable roomId is still bound, and in SQL
   * "roomId = NULL" matches no row, so a null room gives an empty result.
   */
  class DocumentQueryBuilder(
    private val libraryMode: LibraryViewModel.LibraryMode,
    private val roomId: String?,
    private val groupId: String?,
    private val filter: FilterCriteria,
    private val labels: Array<String>,
    private val uploadedBy: String?,
    private val countOnly: Boolean = false,
  ) {
    fun buildQuery(): SimpleSQLiteQuery {
      val sqlQuery = StringBuilder()
      // roomId is added first because the base subquery holds the first placeholder. Every later
      // add must follow the order in which its "?" is appended.
      val bindArgs = mutableListOf<String?>(roomId)
      // Private mode picks the Private tables and state names; any other mode falls to the
      // Corporate ones. The same test chooses each of the five names below.
      val tableName: String = if (libraryMode == LibraryViewModel.LibraryMode.Private) {
        "PrivateDocumentModel"
      } else {
        "CorporateDocumentModel"
      }
      val crossRefTableName: String = if (libraryMode == LibraryViewModel.LibraryMode.Private) {
        "PrivateDocumentLabelCrossRef"
      } else {
        "CorporateDocumentLabelCrossRef"
      }
      val userStateName = if (libraryMode == LibraryViewModel.LibraryMode.Private) {
        "PrivateDocumentUnread"
      } else {
        "CorporateDocumentUnread"
      }
      val favState = if (libraryMode == LibraryViewModel.LibraryMode.Private) {
        "PrivateDocumentFavorite"
      } else {
        "CorporateDocumentFavourite"
      }
      val viewState = if (libraryMode == LibraryViewModel.LibraryMode.Private) {
        "PrivateDocumentViewed"
      } else {
        "CorporateDocumentViewed"
      }
      // Both branches are followed by the same FROM clause, so the count equals the number of rows
      // the full query would return. The full form also reads the unread flag from the later LEFT
      // JOIN.
      if (countOnly) {
        sqlQuery.append("SELECT COUNT(*) FROM ")
      } else {
        sqlQuery.append(
          """
          SELECT 
               doc.name AS name,
               doc.id AS documentId,
               doc.pageCount AS pageCount,
               doc.annotationUpdate AS annotationUpdate,
               doc.created AS created,
               doc.mimeType AS mimeType,
               doc.isPasswordProtected AS isPasswordProtected,
               unreadState.valueBoolean AS unread 
           FROM 
        """.trimIndent(),
        )
      }
      // Base subquery
      sqlQuery.append("(SELECT * FROM $tableName WHERE roomId = ? AND deleted IS NULL")
      // Filtering option
      when (filter) {
        // The uploader is checked only in Corporate mode with a non-null uploadedBy. In every
        // other case this filter adds nothing, and all documents in the room remain.
        FilterCriteria.MyDocuments -> {
          if (libraryMode == LibraryViewModel.LibraryMode.Corporate && uploadedBy != null) {
            sqlQuery.append(" AND uploadedBy = ?")
            bindArgs.add(uploadedBy)
          }
        }

        FilterCriteria.RecentlyAdded -> {
          // created holds milliseconds, so dividing by 1000 gives unix seconds. For example,
          // 1700000000000 becomes 1700000000, which is then compared with the current time minus
          // 100 days.
          sqlQuery.append(" AND datetime($tableName.created/1000, 'unixepoch') > datetime('Now','-100 Days')")
        }

        else -> {
        }
      }
      // The alias doc names the filtered subquery, so every later join refers to doc.id.
      sqlQuery.append(") doc")
      // Unread state
      sqlQuery.append(" LEFT JOIN UserStateModel unreadState ON doc.id = unreadState.stateId AND unreadState.name = '$userStateName'")
      // Group
      if (libraryMode == LibraryViewModel.LibraryMode.Corporate && groupId != null) {
        // This INNER JOIN keeps only documents linked to the given group. Its bind argument comes
        // after roomId and any uploadedBy, matching the placeholder order.
        sqlQuery.append(" INNER JOIN CorporateDocumentGroupCrossRef groupRef ON doc.id = groupRef.documentId AND groupRef.groupId = ?")
        bindArgs.add(groupId)
      }
      // Labels
      for (i in labels.indices) {
        // Each label gets its own alias, so a document must carry every requested label. With
        // labels ["a", "b"], a document tagged only "a" is dropped; an empty array adds no joins.
        sqlQuery.append(" INNER JOIN $crossRefTableName label$i ON doc.id = label$i.documentId AND label$i.labelId = ?")
        bindArgs.add(labels[i])
      }
      // More filtering options
      when (filter) {
        FilterCriteria.Unread -> {
          // A missing state row yields NULL through the LEFT JOIN and counts as unread. Because
          // filter selects a single branch, this WHERE is never followed by a JOIN.
          sqlQuery.append(" WHERE unreadState.valueBoolean = 1 OR unreadState.valueBoolean IS NULL")
        }

        FilterCriteria.RecentlyView -> {
          // This INNER JOIN keeps only documents whose viewed state row has not expired yet. expiry
          // holds milliseconds, so it is turned into a datetime as created is above.
          sqlQuery.append(" INNER JOIN UserStateModel recent ON doc.id = recent.stateId AND recent.name = '$viewState' AND datetime(recent.expiry/1000, 'unixepoch') > datetime('now')")
        }

        FilterCriteria.Favorites -> {
          // Keeps only documents with a favourite state row set to 1. No argument is bound here,
          // since the state name is one of the fixed strings above.
          sqlQuery.append(" INNER JOIN UserStateModel fav ON doc.id = fav.stateId AND fav.name = '$favState' AND fav.valueBoolean = 1")
        }

        else -> {
        }
      }
      // There are 1 + (uploadedBy ? 1) + (groupId ? 1) + labels.size bind arguments. For example,
      // Corporate, MyDocuments, both ids set and two labels give five arguments for five
      // placeholders.
      return SimpleSQLiteQuery(
        sqlQuery.toString(),
        bindArgs.toTypedArray(),
      )
    }
  }
}
