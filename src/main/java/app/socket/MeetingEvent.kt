/*
 * Defines the closed set of meeting messages sent over the socket, each a SocketMessage with an
 * event name and an optional JSON payload. Requests that carry no data are singleton objects with
 * a null payload. Events with data build their JSONObject from a map in the constructor, so the
 * payload is fixed as soon as the event exists.
 */
package app.socket

import app.util.applyIf
import org.json.JSONObject

sealed class MeetingEvent(name: String, payload: JSONObject? = null) : SocketMessage(name, payload) {
    object MeetingStateRequestEvent : MeetingEvent("meeting_state_request")
    /**
     * Carries the meeting and member ids, the total duration, the start time and the per-item
     * durations under agenda_duration.
     */
    class JoinEvent(
        meetingId:String,
        memberId: String,
        meetingDuration: Long,
        startsAt: String,
        agendaDuration: Map<String, Long?>) :
        MeetingEvent(
            "join",
            JSONObject(
                mapOf(
                    "meeting_id" to meetingId,
                    "member_id" to memberId,
                    "meeting_duration" to meetingDuration,
                    "meeting_starts_at" to startsAt,
                    "agenda_duration" to agendaDuration
                )
            )
        )

    class TimerJumpEvent(nextAgendaItemId: String, prevAgendaItemId: String?) :
        MeetingEvent(
            "timer_jump",
            JSONObject(
                mapOf("next_agenda_item_id" to nextAgendaItemId)
                    .applyIf(prevAgendaItemId != null) {
                        /**
                         * The previous id is added only when present, so for ("a", null) the
                         * payload holds only next_agenda_item_id and the !! cannot fail.
                         */
                        plus("prev_agenda_item_id" to prevAgendaItemId!!)
                    }
            )
        )

    object MemberStateRequestEvent : MeetingEvent("member_state_request")
    object PresentationStartEvent : MeetingEvent("presentation_start")
    object PresentationRequestEvent : MeetingEvent("presentation_request")
    object PresentationEndEvent : MeetingEvent("presentation_end")

    /**
     * All three keys go into the map whether or not their values are null.
     */
    class PresentationUpdateEvent(agendaItemId: String?, page: Int?, meetingDocumentId: String?)
        : MeetingEvent(
        "presentation_update",
        JSONObject(
            mapOf(
                "agenda_item_id" to agendaItemId,
                "page" to page,
                "meeting_document_id" to meetingDocumentId
            )
        )
    )

}
