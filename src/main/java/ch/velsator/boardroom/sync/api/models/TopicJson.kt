/*
 * Describes one agenda topic as exchanged with the sync API, with each property bound to its
 * snake_case JSON key through Moshi. Topics nest through the topics list, so one parsed value can
 * hold a whole tree of sub-topics, each with its own documents, voting flags and access lists.
 * Nearly every field is nullable, so an absent key simply yields null, and level is the only var.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The generated adapter throws when id or documents is missing or null, since those two are
 * non-nullable with no default. Parsing starts_at relies on a Date adapter registered on the Moshi
 * instance, as Moshi has none built in.
 */
@JsonClass(generateAdapter = true)
data class TopicJson(
    @Json(name = "category") val category: Int?,
    @Json(name = "level") var level: Int?,
    @Json(name = "agenda_time") val agendaTime: String?,
    @Json(name = "starts_at") val startsAt: Date?,
    @Json(name = "is_masked") val isMasked: Boolean?,
    @Json(name = "has_unique_permissions") val hasUniquePermissions: Boolean?,
    @Json(name = "duration") val duration: Int?,
    @Json(name = "order") val order: Int?,
    @Json(name = "remarks") val remarks: String?,
    @Json(name = "voting_summary") val votingSummary: VotingSummaryJson?,
    @Json(name = "id") val id: String,
    @Json(name = "is_published") val isPublished: Boolean?,
    @Json(name = "presenter") val presenter: String?,
    @Json(name = "voting_decision") val votingDecision: Int?,
    @Json(name = "allowed_vote_decisions") val allowedVoteDecisions: List<Int>?,
    @Json(name = "name") val name: String?,
    @Json(name = "topics") val topics: List<TopicJson>?,
    @Json(name = "agenda_number") val agendaNumber: String?,
    @Json(name = "documents") val documents: List<MeetingDocumentJson>,
    @Json(name = "allowed_to_vote") val allowedToVote: Boolean?,
    @Json(name = "voting_decision_reason") val votingDecisionReason: String?,
    @Json(name = "allowed_attendees") val allowedAttendees: List<String>?,
    @Json(name = "pinned_documents") val pinnedDocuments: List<PinnedDocumentJson>?,
    @Json(name = "allowed_viewers") val allowedViewers: List<String>?,
    @Json(name = "committee_run") val committeeRun: List<CommitteeRunEntryJson>?,
    @Json(name = "voting_enabled_before") val votingEnabledBefore: Boolean?,
    @Json(name = "voting_enabled_during") val votingEnabledDuring: Boolean?,
    @Json(name = "voting_enabled_after") val votingEnabledAfter: Boolean?
)
