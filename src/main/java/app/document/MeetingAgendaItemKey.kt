package app.document

/**
 * Where a meeting document is filed: its meeting and the agenda item it belongs to.
 */
data class MeetingAgendaItemKey(
    val meetingId: String,
    val agendaItemId: String
)
