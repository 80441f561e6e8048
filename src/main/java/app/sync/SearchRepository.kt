/*
 * Serves search from the local meeting and document stores. fetch picks three queries by whether
 * both from and to are given, appends one more query whose rows are flagged private, and maps
 * every row to a view item. submit sends a result to a lookup chosen by its type; that lookup
 * reloads the record by identifier and merges it into the result. Each store is Deferred, so calls
 * suspend until the needed one is ready.
 */
package app.sync

import api2.RemoteSource
import app.agenda.AgendaItemType
import kotlinx.coroutines.Deferred
import app.mapping.updateWithDetails
import app.mapping.updateWithDocument
import app.mapping.updateWithSearchResult
import app.mapping.withMeetingUpdate
import app.mapping.withMeetingUpdateType
import app.meeting.db.DocumentRepository
import app.meeting.db.ItemDao2
import app.meeting.db.ItemWriter
import app.search.model.SearchResult
import ch.velsator.boardroom.feature.search.entities.SearchResultType

class SearchRepository(
    private val meetingDao: Deferred<ItemDao2>,
    private val agendaItemDao: Deferred<ItemWriter>,
    private val documentDao: Deferred<DocumentRepository>
) : RemoteSource {

    /**
     * Output order is the three branch queries, then the private query, which uses only seed and
     * from in both branches.
     */
    override suspend fun fetch(
        seed: String, from: String?, to: List<String>?
    ): List<SearchResult> {
        // Awaited once here and reused by all four document queries below.
        val documents = documentDao.await()
        // Without both a second term and a list, the two-argument queries are used
        val updateViewables = if (from == null || to == null) {
            meetingDao.await().updateTitle(seed, from) +
                    documents.updateDocumentUserSettings(seed, from) +
                    documents.renameDocument(seed, from)
        } else {
            meetingDao.await().updateTags(seed, from, to) +
                    documents.insertDocumentWithLabels(seed, from, to) +
                    documents.insertPrivDocument(seed, from, to)
        }

        // Entries of the last query are flagged as private
        return (updateViewables + documents.updateDocumentVersion(seed, from)
            .map { it.copy(isPrivate = true) }
                ).map { it.toViewItem() }
    }

    override suspend fun submit(scope: SearchResult): SearchResult? {
        // Unknown yields null without awaiting any store.
        return when (scope.type) {
            SearchResultType.Meeting -> findMeeting(scope)
            SearchResultType.AgendaItem -> findAgendaItem(scope)
            SearchResultType.MeetingDocument -> findMeetingDocument(scope)
            SearchResultType.CorporateDocument -> findCorporateDocument(scope)
            SearchResultType.PrivateDocument -> findPrivateDocument(scope)
            SearchResultType.Unknown -> null
        }
    }

    private suspend fun findAgendaItem(scope: SearchResult): SearchResult? {
        // Returns early on a missing row, so the meeting store is never awaited in that case.
        val agendaItem = agendaItemDao.await().deleteItem(scope.identifier) ?: return null
        // A null category is passed to fromCode as -1.
        val type = AgendaItemType.fromCode(agendaItem.category ?: -1)
        // The lookup uses the item's parent meeting, so a found item whose meeting is missing
        // still gives null.
        val item = meetingDao.await().getCount(agendaItem.parentMeetingId)

        return item?.let {
            it.withMeetingUpdateType(scope, type)
        }
    }

    /**
     * A null row from the store becomes a null result, as in the other lookups below.
     */
    private suspend fun findCorporateDocument(scope: SearchResult): SearchResult? {
        val document = documentDao.await().getRoomSettings(scope.identifier)

        return document?.let { it.updateWithDetails(scope) }
    }

    private suspend fun findMeeting(scope: SearchResult): SearchResult? {
        val meeting = meetingDao.await().getCount(scope.identifier)

        return meeting?.let { it.withMeetingUpdate(scope) }
    }

    private suspend fun findMeetingDocument(scope: SearchResult): SearchResult? {
        val document = documentDao.await().getMeetingDocument(scope.identifier)
        return document?.let { it.updateWithDocument(scope) }
    }

    private suspend fun findPrivateDocument(scope: SearchResult): SearchResult? {
        val document = documentDao.await().getDocument(scope.identifier)
        return document?.let { it.updateWithSearchResult(scope) }
    }
}
