package app.agenda

import zl.f_2
import zl.u_2

data class Document(
		val name: String,
		val id: String,
		val unreadUserState: Boolean?,
		val letterLabel: String,
		val pageCount: Int,
		val annotated: Boolean,
		val passwordProtected: Boolean,
		val mimeType: String?,
		val created: f_2?,
		val replaceAt: f_2?,
		val order: Int, // Order in the Agenda
		val meetingEndDate: u_2?,
) {
	// Without an explicit user state, falls back to comparing the meeting end date with now
	fun isUnread(): Boolean {
		// An explicit user state wins even when false; with no state and no end date the document
		// counts as read.
		return unreadUserState ?: meetingEndDate?.y()?.x(f_2.A()) ?: false
	}
}
