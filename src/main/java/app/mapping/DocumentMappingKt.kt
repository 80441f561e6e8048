/*
 * Converts database rows for library, corporate and meeting documents into search results, meeting
 * list documents, download requests and folder items. Search results are built once by
 * toSearchDocument and then overlaid by the updateWith functions. Those functions use copy, so
 * they change only the fields they name and keep the rest of the incoming SearchResult. Optional
 * fields fall back to empty strings, zero or false. Zoned meeting times are produced only when
 * both the time and its timezone are present.
 */
package app.mapping

import app.agenda.Document
import app.comment.relation.CorporateDocumentWithGroupForSearch
import app.comment.relation.LibraryDocumentForSearch
import app.comment.relation.MeetingDocumentForSearch
import app.comment.relation.MeetingDocumentWithUserStates
import app.comment.relation.MeetingForSearch
import app.util2.NullSafe
import app.documents.LibraryDocument
import app.documents.SyncDocument
import app.file.FileRequest
import app.meeting.model.Group
import app.search.model.SearchResult
import app.util.toInstant2 as toThreetenInstant
import app.util.convertToZone as transformDateToZonedDateTime
import ch.velsator.boardroom.feature.search.entities.SearchResultType
import model.document.DocumentDetails
import ch.velsator.boardroom.feature.library.entity.Document as FileItem

/**
 * The isPrivate flag alone chooses between the PrivateDocument and CorporateDocument types. Both
 * title and headline come from name, the meeting fields stay null, and isLocal is always true.
 */
@JvmName("toSearchDocumentCorporate")
internal fun LibraryDocumentForSearch.toSearchDocument(): SearchResult =
    SearchResult(
        type = if (this.isPrivate) SearchResultType.PrivateDocument else SearchResultType.CorporateDocument,
        identifier = this.id,
        title = this.name,
        headline = this.name,
        roomIdentifier = this.roomId,
        roomName = this.roomName,
        meetingIdentifier = null,
        meetingName = null,
        mimeType = mimeType,
        isLocal = true
    )

/**
 * Keeps the source's type, identifier, headline and isLocal, replaces title, room and mime type,
 * and wraps each group entry in a Group.
 */
@JvmName("updateCorporateWithSearchResultCorporate")
internal fun CorporateDocumentWithGroupForSearch.updateWithDetails(source: SearchResult): SearchResult =
    source.copy(
        title = this.name,
        roomIdentifier = this.roomId,
        roomName = this.roomName,
        mimeType = this.mimeType,
        groups = this.groups.map { Group(it) }
    )

/**
 * Unlike the corporate variant, this sets no groups, so whatever groups the source already holds
 * are kept.
 */
@JvmName("updateCorporateWithSearchResultPrivate")
internal fun LibraryDocumentForSearch.updateWithSearchResult(source: SearchResult): SearchResult =
    source.copy(
        title = this.name,
        roomIdentifier = this.roomId,
        roomName = this.roomName,
        mimeType = this.mimeType,
    )

/**
 * Most values come from meetingWithDocument, but roomName and groups come from the outer row.
 * meetingStart and meetingEnd each stay null unless both that time and the timezone are non-null.
 */
@JvmName("updateCorporateWithSearchResultMeeting")
internal fun MeetingDocumentForSearch.updateWithDocument(source: SearchResult): SearchResult =
    source.copy(
        title = this.meetingWithDocument.name,
        roomIdentifier = this.meetingWithDocument.roomId,
        roomName = this.roomName,
        meetingIdentifier = this.meetingWithDocument.meetingId,
        meetingName = this.meetingWithDocument.meetingName,
        mimeType = this.meetingWithDocument.mimeType,
        groups = this.groups.map { Group(it) },
        meetingStart = NullSafe.letTwoNonNull(
            this.meetingWithDocument.start,
            this.meetingWithDocument.timezone,
            ::transformDateToZonedDateTime
        ),
        meetingEnd = NullSafe.letTwoNonNull(
            this.meetingWithDocument.end,
            this.meetingWithDocument.timezone,
            ::transformDateToZonedDateTime
        )
    )

/**
 * Missing fields fall back to defaults: an empty name and letterLabel, pageCount 0, order 0,
 * and not password protected. unread stays null, not false, when no "MeetingDocumentIsUnread"
 * state exists. meetingEndDate is null unless both of its inputs are present.
 */
fun MeetingDocumentWithUserStates.toMeetingDocument(): Document =
    Document(
        name = document.name ?: "",
        id = document.id,
        unreadUserState = userStates.find { it.name == "MeetingDocumentIsUnread" }?.valueBoolean,
        letterLabel = document.letterLabel ?: "",
        pageCount = document.pageCount ?: 0,
        annotated = document.annotationUpdate != null,
        passwordProtected = document.isPasswordProtected ?: false,
        mimeType = document.mimeType,
        created = document.created?.toThreetenInstant(),
        replaceAt = document.replacedAt?.toThreetenInstant(),
        order = document.order ?: 0,
        meetingEndDate = NullSafe.letTwoNonNull(
            meetingStartDate.end,
            meetingStartDate.timezone
        ) { end, timezone -> transformDateToZonedDateTime(end, timezone) }
    )

/**
 * Copies each field one to one, with annotationUpdate passed on as annotations.
 */
internal fun SyncDocument.toFileInfo(): FileRequest =
    FileRequest(
        documentId = this.id,
        file = this.file,
        thumbnail = this.thumbnail,
        annotations = this.annotationUpdate,
        mimeType = this.mimeType,
        isPasswordProtected = this.isPasswordProtected
    )

/**
 * A null unread counts as false, and annotated is true whenever any annotationUpdate value exists.
 * A null name becomes "", a null pageCount becomes 0 and a null isPasswordProtected becomes false.
 */
internal fun LibraryDocument.toFileItem(): FileItem =
    FileItem(
        name = this.name ?: "",
        id = this.documentId,
        unread = (this.unread == true),
        pageCount = this.pageCount ?: 0,
        annotated = this.annotationUpdate != null,
        created = this.created?.toThreetenInstant(),
        mimeType = this.mimeType,
        passwordProtected = this.isPasswordProtected ?: false
    )

/**
 * Builds a folder item from a meeting row, falling back to "no name" for a null name and to 0 or
 * false for the other optional values.
 */
@JvmName("MeetingForSearchtoSearchResult")
internal fun MeetingForSearch.toFolderItem() =
    DocumentDetails(
        name = this.name ?: "no name",
        id = this.id,
        unread = this.states.find {
                // Takes the first state in list order with either unread name; a missing state or
                // a null valueBoolean yields false.
                it.name == "CorporateDocumentUnread" ||
                        it.name == "PrivateDocumentUnread"
            }?.valueBoolean
            ?: false,
        pageCount = this.unreadCount ?: 0,
        annotated = this.start != null,
        favorite = this.states.find {
                // The favourite flag uses the same first-match rule over the two names as they are
                // written here, again defaulting to false.
                it.name == "CorporateDocumentFavourite" ||
                        it.name == "PrivateDocumentFavorite"
            }?.valueBoolean
            ?: false,
        labels = if (this.corpLabels.isEmpty()) {
            // Private labels are used only when the corporate list is empty. If both lists are
            // empty, the result is an empty list.
            this.privLabels
        } else {
            // Any non-empty corporate list wins outright; the two lists are never merged.
            this.corpLabels
        },
        created = this.end?.toThreetenInstant(),
        mimeType = this.timezone,
        needsWatermark = this.agendaApproved ?: false,
    )
