package app.agenda

import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime

data class Document(
		val name: String,
		val id: String,
		val unreadUserState: Boolean?,
		val letterLabel: String,
		val pageCount: Int,
		val annotated: Boolean,
		val passwordProtected: Boolean,
		val mimeType: String?,
		val created: Instant?,
		val replaceAt: Instant?,
		val order: Int, // Order in the Agenda
		val meetingEndDate: ZonedDateTime?,
) {
	// Without an explicit user state, falls back to comparing the meeting end date with now
	fun isUnread(): Boolean {
		// An explicit user state wins even when false; with no state and no end date the document
		// counts as read.
		return unreadUserState ?: meetingEndDate?.toInstant()?.isAfter(Instant.now()) ?: false
	}
}
