package app.meeting.db

import app.model.MeetingDocumentModel

interface AgendaItemReplacer {

    /**
     * Suspends until every item has been written.
     */
    suspend fun replaceAll(items: List<MeetingDocumentModel>)

}
