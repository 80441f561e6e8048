/*
 * Holds one meeting as an immutable data class and builds it from the sync API's MeetingJson. The
 * secondary constructor copies most fields one to one and fills defaults for name and eventType.
 * It also flattens nested values, keeping the publishing note's content and the minutes viewers'
 * ids. Finally it derives a start instant from start plus timezone. No state is shared, since each
 * conversion reads only the MeetingJson it is given.
 */
package app.model

import app.util.convertToZone
import ch.velsator.boardroom.sync.api.models.MeetingJson
import java.util.Date

/**
 * As a data class, equality, hashCode and copy cover every primary-constructor property, so two
 * models with the same meetingId but a different modified date or version compare unequal.
 * meetingId, name and eventType are the only non-nullable properties, and the list properties are
 * typed List<Any?>, so they carry no element type for callers to rely on.
 */
data class MeetingModel(
    val allAttendees: List<Any?>?,
    val allEditors: List<Any?>?,
    val allViewers: List<Any?>?,
    val attendees: List<Any?>?,
    val attendeesGroups: List<Any?>?,
    val created: String?,
    val defaultSecurity: Int?,
    val coverPageEnabled: Boolean?,
    val agendaEnabled: Boolean?,
    val defaultDuration: Int?,
    val duration: Int?,
    val editors: List<Any?>?,
    val editorsGroups: List<Any?>?,
    val end: Date?,
    val meetingId: String,
    val information: String?,
    val location: String?,
    val modified: Date?,
    val name: String,
    val roomId: String?,
    val start: Date?,
    val state: String?,
    val version: Int?,
    val commentsCount: Int?,
    val unreadCommentsCount: Int?,
    val viewersGroups: List<Any?>?,
    val deleted: Date?,
    val publishOn: Date?,
    val viewers: List<Any?>?,
    val lastPublished: Date?,
    val lastPublishingNote: String?,
    val eventType: Int,
    val invitationDocument: String?,
    val invitationDocumentCreated: Date?,
    val invitationDocumentName: String?,
    val invitationThumbnail: String?,
    val conferenceCall: String?,
    val deadline: Date?,
    val minutesApprovalRequested: Boolean?,
    val minutesApproved: Boolean?,
    val minutesState: String?,
    val minutesLastPublished: Date?,
    val minutesPublishingNote: String?,
    val hasResolutionToConfirm: Boolean?,
    val hasDiscussion: Boolean?,
    val hasAllResolutionConfirmed: Boolean?,
    val agendaApprovalRequested: Boolean?,
    val agendaApproved: Boolean?,
    val agendaState: String?,
    val timezone: String?,
    val instantStartTimestamp: Long?,
    val meetingLead: String?,
    val minuteViewers: List<Any?>?,
    val leadsFeedbackFormModel: LeadsFeedbackFormModel?
) {
    // A null name becomes "" and a null eventType becomes 0, so those never reach callers as null.
    // lastPublishingNote keeps only the nested content and is null when the note is absent.
    // minuteViewers keeps entries whose permission is exactly "view_minutes" and returns their
    // ids, so entries (a, view_minutes) and (b, edit) give [a]. If nothing matches it gives an
    // empty list, while a null minutesViewers gives null. instantStartTimestamp holds whatever
    // toEpochSecond() returns on the zone-converted start.
    constructor(jsonModel: MeetingJson) : this(
        allAttendees = jsonModel.allAttendees,
        allEditors = jsonModel.allEditors,
        allViewers = jsonModel.allViewers,
        attendees = jsonModel.attendees,
        attendeesGroups = jsonModel.attendeesGroups,
        created = jsonModel.created,
        defaultSecurity = jsonModel.defaultSecurity,
        coverPageEnabled = jsonModel.coverPageEnabled,
        agendaEnabled = jsonModel.agendaEnabled,
        defaultDuration = jsonModel.defaultDuration,
        duration = jsonModel.duration,
        editors = jsonModel.editors,
        editorsGroups = jsonModel.editorsGroups,
        end = jsonModel.end,
        meetingId = jsonModel.id,
        information = jsonModel.information,
        location = jsonModel.location,
        modified = jsonModel.modified,
        name = jsonModel.name ?: "",
        roomId = jsonModel.roomId,
        start = jsonModel.start,
        state = jsonModel.state,
        version = jsonModel.version,
        commentsCount = jsonModel.commentsCount,
        unreadCommentsCount = jsonModel.unreadCommentsCount,
        viewersGroups = jsonModel.viewersGroups,
        deleted = jsonModel.deleted,
        publishOn = jsonModel.publishOn,
        viewers = jsonModel.viewers,
        lastPublished = jsonModel.lastPublished,
        lastPublishingNote = jsonModel.lastPublishingNote?.content,
        eventType = jsonModel.eventType ?: 0,
        invitationDocument = jsonModel.invitationDocument,
        invitationDocumentCreated = jsonModel.invitationDocumentCreated,
        invitationDocumentName = jsonModel.invitationDocumentName,
        invitationThumbnail = jsonModel.invitationThumbnail,
        conferenceCall = jsonModel.conferenceCall,
        deadline = jsonModel.deadline,
        minutesApprovalRequested = jsonModel.minutesApprovalRequested,
        minutesApproved = jsonModel.minutesApproved,
        minutesState = jsonModel.minutesState,
        minutesLastPublished = jsonModel.minutesLastPublished,
        minutesPublishingNote = jsonModel.minutesPublishingNote,
        hasResolutionToConfirm = jsonModel.hasResolutionToConfirm,
        hasDiscussion = jsonModel.hasDiscussion,
        hasAllResolutionConfirmed = jsonModel.hasAllResolutionConfirmed,
        agendaApprovalRequested = jsonModel.agendaApprovalRequested,
        agendaApproved = jsonModel.agendaApproved,
        agendaState = jsonModel.agendaState,
        timezone = jsonModel.timezone,
        instantStartTimestamp = jsonModel.start?.let {
            // A missing timezone leaves instantStartTimestamp null while start is kept. If
            // convertToZone returns null, instantStartTimestamp
            // stays null while start is kept.
            jsonModel.timezone?.let { tz -> convertToZone(it, tz)?.toEpochSecond() }
        },
        meetingLead = jsonModel.meetingLeader,
        minuteViewers = jsonModel.minutesViewers?.filter { it.permission == "view_minutes" }
            ?.map { it.id },
        // Convert FeedbackJson to LeadsFeedbackForm model
        leadsFeedbackFormModel = jsonModel.feedback?.let {
            // This is built only when feedback exists. A null feedback id exits the let through
            // return@let null, so the whole leadsFeedbackFormModel becomes null rather than a
            // partly filled model. A missing deeplink becomes "", and unreadAnswers and
            // totalAnswers are passed through unchanged, nulls included if their types allow them.
            LeadsFeedbackFormModel(
                feedbackId = it.id ?: return@let null,
                feedbackDeeplink = it.deeplink ?: "",
                unreadAnswers = it.unreadAnswers,
                totalAnswers = it.totalAnswers
            )
        }
    )
}
