/*
 * Turns synced meeting JSON and locally stored relationship records into the app's meeting,
 * agenda, document, search and invitation models. The three list builders walk each meeting's
 * nested topic tree depth-first, adding a parent before its children. The detail builders group
 * comment threads once and reuse them for lists and counts, and they throw when start or end
 * cannot be converted. The search builders store meeting times without throwing. The update
 * helpers copy an existing search result and refresh only its room and meeting context.
 */
package app.mapping

import app.agenda.AgendaItemType
import app.agenda.EventType
import app.agenda.Meeting as FullMeeting
import app.agenda.PublicationStatus
import app.agenda.resIcon
import app.agenda.resTitle
import app.comment.relation.ListMeetingRelationship
import app.comment.relation.MeetingDocumentForSearch as MeetingDocumentRelationship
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
import app.util.convertToZone as transformDateToZonedDateTime
import app.util2.NullSafe
import ch.velsator.boardroom.feature.search.entities.SearchResultType
import ch.velsator.boardroom.sync.api.models.MeetingJson
import ch.velsator.boardroom.sync.api.models.TopicJson
import feedback.FeedbackForm
import org.threeten.bp.Instant

/**
 * Folds every meeting into one shared list, so all agenda items come out in meeting order and then
 * in pre-order within each meeting. For example, topic A with child B gives A then B, and B is at
 * level 1 if masked.
 */
fun List<MeetingJson>.listTopicEntries(): List<AgendaItemModel> = fold(mutableListOf()) { entries, meeting ->
  entries.addTopicEntries(meeting.topics, meeting.id, 0)

  entries
}

/**
 * Level starts at 0 for top-level topics and rises by one per nesting step. A null topic list adds
 * nothing.
 */
private fun MutableList<AgendaItemModel>.addTopicEntries(topics: List<TopicJson>?, meetingId: String, level: Int) {
  topics?.forEach {
    // Only masked topics have their level overwritten, and this changes the TopicJson itself
    // before it is wrapped. Unmasked topics keep the level they arrived with.
    if (it.isMasked == true) it.level = level

    add(AgendaItemModel(it, meetingId))

    // Recursion happens only for a non-empty child list, and the child level is passed as level +
    // 1.
    if (!it.topics.isNullOrEmpty()) {
      addTopicEntries(it.topics, meetingId, level + 1)
    }
  }
}

/**
 * Gathers committee runs from topics at any depth of every meeting. Each run is tagged with its
 * owning topic's id, not the meeting id.
 */
fun List<MeetingJson>.listCommitteeRuns(): List<CommitteeInfoModel> = buildList<CommitteeInfoModel> {
  this@listCommitteeRuns.forEach { meeting ->
    addCommitteeRuns(meeting.topics)
  }
}

private fun MutableList<CommitteeInfoModel>.addCommitteeRuns(topics: List<TopicJson>?) {
  topics?.forEach {
    // A topic without committee runs adds nothing itself, but its subtopics are still searched
    // below.
    it.committeeRun?.forEach { committeeRun ->
      add(CommitteeInfoModel(committeeRun, it.id))
    }

    if (!it.topics.isNullOrEmpty()) {
      addCommitteeRuns(it.topics)
    }
  }
}

/**
 * Collects every document from topics at any depth. Each is tagged with both the meeting id and
 * the id of the topic that holds it directly.
 */
fun List<MeetingJson>.listMeetingDocuments(): List<MeetingDocumentModel> = buildList<MeetingDocumentModel> {
  this@listMeetingDocuments.forEach { meeting ->
    meeting.topics?.forEach {
      addMeetingDocuments(meeting, it)
    }
  }
}

private fun MutableList<MeetingDocumentModel>.addMeetingDocuments(meeting: MeetingJson, topic: TopicJson) {
  // A topic's own documents are added before those of its subtopics. Unlike the topic lists,
  // documents is used without a null check.
  addAll(topic.documents.map { MeetingDocumentModel(it, meeting.id, topic.id) })

  topic.topics?.forEach {
    addMeetingDocuments(meeting, it)
  }
}

/**
 * Builds the list-level meeting model. It throws IllegalStateException through error() when start
 * or end cannot be converted with the timezone. Missing document, preparedness or last-open data
 * fall back to zero, false or null.
 */
internal fun ListMeetingRelationship.toMeetingDetail(): Meeting {
  // Grouped once so the stored threads and both counts agree. For example, threads of 3 and 2
  // comments with one unread give commentsCount 5 and unreadCommentsCount 1.
  val threads = commentThreads.groupCommentThreads()
  return Meeting(
    name = meeting.name,
    id = meeting.meetingId,
    roomName = room.name,
    roomId = room.id,
    type = EventType.fromCode(meeting.eventType),
    groups = groups.map { Group(it) },
    start = NullSafe.letTwoNonNull(meeting.start, meeting.timezone) { start, timezone ->
      transformDateToZonedDateTime(start, timezone)
    } ?: error("No start date provided for meeting ${meeting.meetingId}"),
    end = NullSafe.letTwoNonNull(meeting.end, meeting.timezone) { end, timezone ->
      transformDateToZonedDateTime(end, timezone)
    } ?: error("No end date provided for meeting ${meeting.meetingId}"),
    documentsCount = documentsData?.documentsCount ?: 0,
    unreadDocumentsCount = documentsData?.unreadDocumentsCount ?: 0,
    commentsThread = threads.toList(),
    commentsCount = threads.sumBy { thread -> thread.comments.size },
    unreadCommentsCount = threads.sumBy { thread -> thread.comments.filter { !it.isRead }.size },
    approveAgendaRequested = meeting.agendaApprovalRequested == true,
    agendaApproved = meeting.agendaApproved == true,
    modified = meeting.modified?.let { Instant.ofEpochMilli(it.time) },
    lastOpen = lastOpenData?.let { Instant.ofEpochMilli(it.time) },
    commentsEnabled = room.commentsEnabled,
    isPublished = preparednessData?.isPublished ?: false,
    votingCount = preparednessData?.votingCount ?: 0,
    pendingVotingCount = preparednessData?.pendingVotingCount ?: 0,
    membersId = meeting.allAttendees.orEmpty().filterIsInstance<String>(),
    meetingLeader = meeting.meetingLead,
    feedbackUnreadAnswers = meeting.unreadAnswers,
    feedbackTotalAnswers = meeting.totalAnswers,
    minutesViewers = meeting.minuteViewers?.filterIsInstance<String>(),
  )
}

/**
 * Builds the full meeting model. Start and end must convert or it throws, but a missing deadline
 * only leaves that field null. A missing timezone is stored as "unknown". roomId falls back to the
 * room's id when the meeting has none. Video calls are enabled only for a non-blank
 * conferenceCall.
 */
fun WelroZoRelationship.toFullMeetingDetail(): FullMeeting {
  val threads = commentThreads.groupCommentThreads()
  // Participants are built in group order and passed unsorted to each member's toProfile. Only
  // groupsList gets the copy sorted by name. Members are sorted by the user's last name before
  // mapping.
  val groupProfiles = groups.map { it.toParticipant() }
  return FullMeeting(
    name = meeting.name,
    id = meeting.meetingId,
    startDate = NullSafe.letTwoNonNull(meeting.start, meeting.timezone) { start, timezone ->
      transformDateToZonedDateTime(start, timezone)
    } ?: error("No start date provided for meeting ${meeting.meetingId}"),
    endDate = NullSafe.letTwoNonNull(meeting.end, meeting.timezone) { end, timezone ->
      transformDateToZonedDateTime(end, timezone)
    } ?: error("No end date provided for meeting ${meeting.meetingId}"),
    timezone = meeting.timezone ?: "unknown",
    lastPublished = meeting.lastPublished?.let { Instant.ofEpochMilli(it.time) },
    minutesLastPublished = meeting.minutesLastPublished?.let { Instant.ofEpochMilli(it.time) },
    duration = meeting.duration ?: 0,
    location = meeting.location ?: "",
    conferenceCall = meeting.conferenceCall ?: "",
    eventType = meeting.eventType,
    publishNote = meeting.lastPublishingNote,
    minutesPublishingNote = meeting.minutesPublishingNote,
    information = meeting.information,
    groupsList = groupProfiles.sortedBy { it.name },
    membersList = members
      .sortedBy { it.user.lastName }
      .map { it.toProfile(groupProfiles) },
    agendaItems = agendaItems.map { it.toVotingSummary(room.commentsEnabled, threads) },
    roomId = meeting.roomId ?: room.id,
    roomColor = room.logoBackgroundColor,
    roomForegroundColor = room.logoForegroundColor,
    type = EventType.fromCode(meeting.eventType),
    agendaApproveRequested = meeting.agendaApprovalRequested == true,
    agendaApproved = meeting.agendaApproved == true,
    agendaState = PublicationStatus.fromValue(meeting.agendaState),
    minutesState = PublicationStatus.fromValue(meeting.minutesState),
    deadline = NullSafe.letTwoNonNull(meeting.deadline, meeting.timezone) { deadline, timezone ->
      transformDateToZonedDateTime(deadline, timezone)
    },
    hasInvitation = meeting.invitationDocument != null,
    commentsThread = meeting.attendees.orEmpty().filterIsInstance<String>(),
    commentThreads = threads.toList(),
    allEditors = meeting.allEditors.orEmpty().filterIsInstance<String>(),
    commentsEnabled = room.commentsEnabled,
    meetingLeader = meeting.meetingLead,
    feedbackForm = meeting.leadsFeedbackFormModel?.toLocation(),
    isVideoCallEnabled = !meeting.conferenceCall.isNullOrBlank(),
  )
}

/**
 * Maps a meeting to a search result marked local, with its location as the headline. Start and end
 * are stored as letTwoNonNull returns them, with no error raised, unlike toMeetingDetail.
 */
internal fun ListMeetingRelationship.toSearchResultMeeting(): SearchResult {
  return SearchResult(
    type = SearchResultType.Meeting,
    identifier = meeting.meetingId,
    title = meeting.name,
    headline = meeting.location,
    roomIdentifier = room.id,
    roomName = room.name,
    meetingIdentifier = meeting.meetingId,
    meetingName = meeting.name,
    groups = groups.map { Group(it) },
    meetingStart = NullSafe.letTwoNonNull(meeting.start, meeting.timezone, ::transformDateToZonedDateTime),
    meetingEnd = NullSafe.letTwoNonNull(meeting.end, meeting.timezone, ::transformDateToZonedDateTime),
    isLocal = true,
  )
}

/**
 * Identifier and title come from the document, while headline and meetingName both carry the
 * meeting's name. Times are converted with the record's own timezone.
 */
internal fun MeetingDocumentRelationship.toSearchResultDocument(): SearchResult {
  return SearchResult(
    type = SearchResultType.MeetingDocument,
    identifier = meetingWithDocument.id,
    title = meetingWithDocument.name,
    headline = meetingWithDocument.meetingName,
    roomIdentifier = meetingWithDocument.roomId,
    roomName = roomName,
    meetingIdentifier = meetingWithDocument.meetingId,
    meetingName = meetingWithDocument.meetingName,
    mimeType = meetingWithDocument.mimeType,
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
    isLocal = true,
  )
}

/**
 * Keeps the source's type, identifier, title, headline and other fields. It replaces only the
 * room, meeting name and id, times and groups with the current relationship data.
 */
fun WelroZoRelationship.withMeetingUpdate(source: SearchResult): SearchResult {
  return source.copy(
    roomIdentifier = room.id,
    roomName = room.name,
    meetingName = meeting.name,
    meetingIdentifier = meeting.meetingId,
    meetingStart = NullSafe.letTwoNonNull(meeting.start, meeting.timezone, ::transformDateToZonedDateTime),
    meetingEnd = NullSafe.letTwoNonNull(meeting.end, meeting.timezone, ::transformDateToZonedDateTime),
    groups = groups.map { Group(it) },
  )
}

/**
 * Does the same refresh as withMeetingUpdate, plus the two agenda-item type fields from the given
 * type's resource helpers.
 */
fun WelroZoRelationship.withMeetingUpdateType(source: SearchResult, type: AgendaItemType): SearchResult {
  return source.copy(
    roomIdentifier = room.id,
    roomName = room.name,
    meetingName = meeting.name,
    meetingIdentifier = meeting.meetingId,
    meetingStart = NullSafe.letTwoNonNull(meeting.start, meeting.timezone, ::transformDateToZonedDateTime),
    meetingEnd = NullSafe.letTwoNonNull(meeting.end, meeting.timezone, ::transformDateToZonedDateTime),
    groups = groups.map { Group(it) },
    agendaItemTypeName = type.resIcon(),
    agendaItemTypeColor = type.resTitle(),
  )
}

/**
 * Arguments are passed by position, so their order must match FeedbackForm's constructor
 * parameters.
 */
fun LeadsFeedbackFormModel.toLocation() = FeedbackForm(feedbackId, feedbackDeeplink, unreadAnswers, totalAnswers)

/**
 * The invitation document becomes the file URL, and its creation value becomes lastUpdated.
 */
fun SyncInvitation.toCategory() = Invitation(
  meetingId = meetingId,
  fileUrl = invitationDocument,
  thumbnailUrl = invitationThumbnail,
  lastUpdated = invitationDocumentCreated,
)
