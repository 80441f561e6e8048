package app.agenda

import app.comments.CommentThread
import feedback.FeedbackForm
import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime

/**
 * This only holds data; nothing here keeps eventType consistent with type, or duration consistent
 * with the start and end dates. Read type rather than the raw eventType code.
 */
data class Meeting(
		val name: String,
		val id: String,
		val startDate: ZonedDateTime,
		val endDate: ZonedDateTime,
		val timezone: String,
		val lastPublished: Instant?,
		val minutesLastPublished: Instant?,
		val duration: Int,        // Nr of minutes
		val location: String,
		val conferenceCall: String,
		val eventType: Int, // NOTE: Do not use directly use value `type`
		val publishNote: String?,
		val minutesPublishingNote: String?,
		val information: String?,
		val groupsList: List<Group>,
		val membersList: List<Member>,
		val agendaItems: List<AgendaItem>,
		val roomId: String,
		val roomColor: String?,
		val roomForegroundColor: String?,
		val type: EventType,

		// Agenda related files/items
		val agendaApproveRequested: Boolean,
		val agendaApproved: Boolean,
		val agendaState: PublicationStatus,
		val minutesState: PublicationStatus,
		val deadline: ZonedDateTime?, // deadline that was set on meeting (maybe null)

		val hasInvitation: Boolean,

		val commentsThread: List<String>, // List with userIds of participants in the comments thread
		val commentThreads: List<CommentThread>,
		val allEditors: List<String>,
		val commentsEnabled: Boolean,

		val meetingLeader: String?,

		val feedbackForm: FeedbackForm?,
		val isVideoCallEnabled: Boolean,
)
