/*
 * Defines the closed set of presentation-mode events: payload-free control commands, member and
 * presence updates, presentation status, reconnection progress and agenda timer updates. Because
 * the class is sealed, a `when` over its subtypes can be exhaustive without an else branch.
 */
package ch.velsator.boardroom.feature.melrivik.entity

import androidx.annotation.Keep
import ch.velsator.boardroom.feature.melrivik.api.callbacks.AgendaTimerData
import com.squareup.moshi.Json

sealed class PresentationModeEvent {
    object StartEvent : PresentationModeEvent()
    object StopEvent : PresentationModeEvent()
    object PauseEvent : PresentationModeEvent()
    object ResumeEvent : PresentationModeEvent()
    object ResetEvent : PresentationModeEvent()
    data class MemberStateEvent(val attendees: List<PresentationMemberData>): PresentationModeEvent() {
        /**
         * connectedDevices is a Set, so each device id appears at most once per member.
         */
        data class PresentationMemberData(val id: String, val connectedDevices: Set<String>, val isPresenting: Boolean)
    }
    data class PresenceStateUpdateEvent(
        val id: String,
        val isOnline: Boolean,
        val device: String
    ) : PresentationModeEvent()

    /**
     * Every field except isPresentingOnCurrentDevice is nullable, so consumers must handle each
     * one being absent.
     */
    data class PresentationStatusEvent(
        val status: Status?,
        val memberId: String?,
        val agendaItemId: String?,
        val documentId: String?,
        val page: Int?,
        val isPresentingOnCurrentDevice: Boolean
    ) : PresentationModeEvent() {
        @Keep
        enum class Status {
            @Json(name = "accepted") ACCEPTED,
            @Json(name = "ongoing") ONGOING,
            @Json(name = "ended") ENDED
        }
    }

    data class ReconnectingEvent(val state: ReconnectingState) : PresentationModeEvent() {
        enum class ReconnectingState {
            ONGOING,
            FAILED,
            SUCCESS
        }
    }

    data class TimerUpdateEvent(
        val currentItemId: String,
        val agendaEstimations: Map<String, AgendaTimerData>
    ) : PresentationModeEvent()
}
