package app.mapping

import app.agenda.AgendaItemType
import app.agenda.EventType
import app.agenda.FullMeeting
import app.agenda.PublicationStatus
import app.agenda.typeIconRes
import app.agenda.typeTitleRes
import app.comment.relation.ListMeetingRelationship
import app.comment.relation.MeetingDocumentRelationship
import app.comment.relation.WelroZoRelationship
import app.documents.SyncInvitation
import app.invitation.Invitation
import app.meeting.model.Group
import app.meeting.model.Meeting
import app.model.AgendaItemModel
import app.model.CommitteeInfoModel
import app.model.LeadsFeedbackFormModel
import app.model.MeetingDocumentModel
import app.search.model.SearchResult
import app.util.transformDateToZonedDateTime
import app.util2.NullSafe
import ch.velsator.boardroom.feature.search.entities.SearchResultType
import ch.velsator.boardroom.sync.api.models.MeetingJson
import ch.velsator.boardroom.sync.api.models.TopicJson
import feedback.FeedbackForm
import org.threeten.bp.Instant

/**
 * One shared list collects the entries, in input order, meeting after meeting.
 */
fun List<MeetingJson>.listTopicEntries(): List<AgendaItemModel> = fold(mutableListOf()) { entries, meeting ->
  entries.addTopicEntries(meeting.topics, meeting.id, 0)

  entries
}

/**
 * Walks the topic tree depth-first and adds each parent before its children, so the flat list
 * keeps agenda order. Top-level topics are depth 0. A null topic list adds nothing.
 */
private fun MutableList<AgendaItemModel>.addTopicEntries(topics: List<TopicJson>?, meetingId: String, level: Int) {
  topics?.forEach {
    // Only masked topics have their level overwritten with the nesting depth, on the parsed object
    // itself; unmasked topics keep the level they arrived with.
    if (it.isMasked == true) it.level = level

    add(AgendaItemModel(it, meetingId))

    if (!it.topics.isNullOrEmpty()) {
      addTopicEntries(it.topics, meetingId, level + 1)
    }
  }
}

fun List<MeetingJson>.listCommitteeRuns(): List<CommitteeInfoModel> = buildList<CommitteeInfoModel> {
  this@listCommitteeRuns.forEach { meeting ->
    addCommitteeRuns(meeting.topics)
  }
}

/**
 * Each committee run is keyed by the id of the topic that directly holds it, not by the top-level
 * topic.
 */
private fun MutableList<CommitteeInfoModel>.addCommitteeRuns(topics: List<TopicJson>?) {
  topics?.forEach {
    it.committeeRun?.forEach { committeeRun ->
      add(CommitteeInfoModel(committeeRun, it.id))
    }

    if (!it.topics.isNullOrEmpty()) {
      addCommitteeRuns(it.topics)
    }
  }
}

fun List<MeetingJson>.listMeetingDocuments(): List<MeetingDocumentModel> = buildList<MeetingDocumentModel> {
  this@listMeetingDocuments.forEach { meeting ->
    meeting.topics?.forEach {
      addMeetingDocuments(meeting, it)
    }
  }
}

/**
 * Every document is tagged with its meeting id and its own topic's id. Subtopics pass the same
 * meeting down, so nested documents keep the outer meeting id.
 */
private fun MutableList<MeetingDocumentModel>.addMeetingDocuments(meeting: MeetingJson, topic: TopicJson) {
  addAll(topic.documents.map { MeetingDocumentModel(it, meeting.id, topic.id) })

  topic.topics?.forEach {
    addMeetingDocuments(meeting, it)
  }
}

/**
 * Throws IllegalStateException if start, end or timezone is null, because both dates need the
 * timezone.
 */
fun ListMeetingRelationship.toMeetingDetail(): Meeting {
  // Threads are grouped once and reused for the thread list and both comment counts.
  val threads = groupCommentThreads(commentThreads)
  return Meeting(
    title = meeting.name,
    id = meeting.id,
    roomName = room.roomName,
    roomId = room.roomId,
    eventType = EventType.fromCode(meeting.eventType),
    groups = groups.map { (groupId, color, initials) -> Group(groupId, color, initials) },
    start = NullSafe.letTwoNonNull(meeting.start, meeting.timezone) { start, timezone ->
      transformDateToZonedDateTime(start, timezone)
    } ?: error("No start date provided for meeting ${meeting.id}"),
    endDate = NullSafe.letTwoNonNull(meeting.end, meeting.timezone) { end, timezone ->
      transformDateToZonedDateTime(end, timezone)
    } ?: error("No end date provided for meeting ${meeting.id}"),
    documentCount = documentsData?.visibleDocumentsCount ?: 0,
    unreadDocumentCount = documentsData?.unreadDocumentsGroupCount ?: 0,
    commentThreads = threads.toList(),
    commentCount = threads.sumBy { thread -> thread.comments.size },
    unreadCommentCount = threads.sumBy { thread -> thread.comments.filter { !it.isRead }.size },
    isAgendaApproved = meeting.isAgendaApproved == true,
    isCommentsEnabled = meeting.isCommentsEnabled == true,
    lastPublished = meeting.lastPublished?.let { Instant.ofEpochMilli(it.time) },
    meetingEnd = lastOpened?.let { Instant.ofEpochMilli(it.time) },
    commentsAllowed = room.commentsEnabled,
    documentsReady = documentsPreparedness?.isReady ?: false,
    votingAvailable = documentsPreparedness?.votingCount ?: 0,
    pendingVotings = documentsPreparedness?.pendingVotingCount ?: 0,
    groupIds = meeting.groupIds.orEmpty(),
    information = meeting.information,
    commentsCount = meeting.commentsCount,
    unreadCommentsCount = meeting.unreadCommentsCount,
    memberIds = meeting.memberIds,
  )
}

/**
 * Throws IllegalStateException when start, end or timezone is missing. The deadline is optional
 * and becomes null when it or the timezone is missing.
 */
fun WelroZoRelationship.toFullMeetingDetail(): FullMeeting {
  // The same grouped threads feed the comment list and every agenda item summary.
  val threads = groupCommentThreads(commentThreads)
  // Members resolve their groups against this unsorted list. Only the exposed groups are sorted by
  // name.
  val groupProfiles = groups.map { toParticipant(it) }
  return FullMeeting(
    title = meeting.name,
    meetingId = meeting.id,
    start = NullSafe.letTwoNonNull(meeting.start, meeting.timezone) { start, timezone ->
      transformDateToZonedDateTime(start, timezone)
    } ?: error("No start date provided for meeting ${meeting.id}"),
    endDate = NullSafe.letTwoNonNull(meeting.end, meeting.timezone) { end, timezone ->
      transformDateToZonedDateTime(end, timezone)
    } ?: error("No end date provided for meeting ${meeting.id}"),
    timezone = meeting.timezone ?: "unknown",
    lastPublished = meeting.lastPublished?.let { Instant.ofEpochMilli(it.time) },
    lastPublishingNote = meeting.lastPublishingNote?.let { Instant.ofEpochMilli(it.time) },
    duration = meeting.duration ?: 0,
    description = meeting.information ?: "",
    notes = meeting.publishNote ?: "",
    eventType = meeting.eventType,
    roomId = meeting.roomId,
    roomTextColor = meeting.roomColor,
    roomForegroundColor = meeting.roomForegroundColor,
    groups = groupProfiles.sortedBy { it.name },
    profiles = members
      .sortedBy { it.user.lastName }
      .map { it.toProfile(groupProfiles) },
    topics = agendaItems.map { it.toVotingSummary(room.isAgendaApproved, threads) },
    roomSlug = room.roomId,
    roomName = room.roomName,
    roomColor = room.roomColor,
    eventTypeMeeting = EventType.fromCode(meeting.eventType),
    isAgendaApproveRequested = meeting.agendaApproveRequested == true,
    isAgendaApproved = meeting.agendaApproved == true,
    state = PublicationStatus.fromValue(meeting.state),
    minutesState = PublicationStatus.fromValue(meeting.minutesState),
    deadline = NullSafe.letTwoNonNull(meeting.deadline, meeting.timezone) { deadline, timezone ->
      transformDateToZonedDateTime(deadline, timezone)
    },
    isVideoConferenceAvailable = !meeting.conferenceCall.isNullOrBlank(),
    commentThreads = threads.toList(),
    profileIdsNotAttachedToGroup = meeting.profileIdsNotAttachedToGroup?.toList().orEmpty(),
    isAgendaApproval = room.isAgendaApproved,
    minutesPublishNote = meeting.minutesPublishingNote,
    feedbackForm = meeting.feedbackForm?.toLocation(),
    isPublished = room.isPublished,
  )
}

/**
 * Start and end become null here when a date or the timezone is missing. This mapping never
 * throws, unlike the detail mappings.
 */
fun ListMeetingRelationship.toSearchResultMeeting(): SearchResult {
  return SearchResult(
    type = SearchResultType.Meeting,
    identifier = meeting.id,
    title = meeting.name,
    headline = meeting.location,
    agendaItemTypeName = room.roomName,
    agendaItemTypeColor = meeting.id,
    roomIdentifier = meeting.name,
    meetingIdentifier = meeting.name,
    subtitle = null,
    groups = groups.map { Group(it) },
    meetingStart = NullSafe.letTwoNonNull(meeting.start, meeting.timezone, ::transformDateToZonedDateTime),
    meetingEnd = NullSafe.letTwoNonNull(meeting.end, meeting.timezone, ::transformDateToZonedDateTime),
    isMeetingResult = true,
  )
}

/**
 * Missing dates or timezone give null start and end instead of an error.
 */
fun MeetingDocumentRelationship.toSearchResultDocument(): SearchResult {
  return SearchResult(
    type = SearchResultType.MeetingDocument,
    identifier = meetingWithDocument.id,
    title = meetingWithDocument.name,
    headline = meetingWithDocument.location,
    agendaItemTypeName = roomName,
    agendaItemTypeColor = meetingWithDocument.information,
    roomIdentifier = meetingWithDocument.publishNote,
    meetingIdentifier = meetingWithDocument.name,
    subtitle = meetingWithDocument.roomName,
    meetingStart = NullSafe.letTwoNonNull(
      meetingWithDocument.start,
      meetingWithDocument.timezone,
      ::transformDateToZonedDateTime
    ),
    meetingEnd = NullSafe.letTwoNonNull(
      meetingWithDocument.end,
      meetingWithDocument.timezone,
      ::transformDateToZonedDateTime
    ),
    groups = groups.map { Group(it) },
    isMeetingResult = true,
  )
}

/**
 * Only the listed fields are replaced. Every other field, including type and identifier, is kept
 * from source.
 */
fun WelroZoRelationship.withMeetingUpdate(source: SearchResult): SearchResult {
  return source.copy(
    headline = room.roomId,
    agendaItemTypeName = room.name,
    roomIdentifier = meeting.name,
    agendaItemTypeColor = meeting.id,
    meetingStart = NullSafe.letTwoNonNull(meeting.start, meeting.timezone, ::transformDateToZonedDateTime),
    meetingEnd = NullSafe.letTwoNonNull(meeting.end, meeting.timezone, ::transformDateToZonedDateTime),
    groups = groups.map { Group(it) },
  )
}

/**
 * Same replacements as withMeetingUpdate, plus the second type title and icon resources taken from
 * the given agenda item type.
 */
fun WelroZoRelationship.withMeetingUpdateType(source: SearchResult, type: AgendaItemType): SearchResult {
  return source.copy(
    headline = room.roomId,
    agendaItemTypeName = room.name,
    roomIdentifier = meeting.name,
    agendaItemTypeColor = meeting.id,
    meetingStart = NullSafe.letTwoNonNull(meeting.start, meeting.timezone, ::transformDateToZonedDateTime),
    meetingEnd = NullSafe.letTwoNonNull(meeting.end, meeting.timezone, ::transformDateToZonedDateTime),
    groups = groups.map { Group(it) },
    agendaItemTypeName2 = typeTitleRes(type),
    agendaItemTypeColor2 = typeIconRes(type),
  )
}

fun LeadsFeedbackFormModel.toLocation() = FeedbackForm(feedbackId, feedbackDeeplink, unreadAnswers, totalAnswers)

fun SyncInvitation.toCategory() = Invitation(
  entityId = meetingId,
  documentId = invitationDocument,
  thumbnailId = invitationThumbnail,
  documentModifiedDate = invitationDocumentCreated,
)
