/*
 * Holds a meeting's ID with optional file URL, thumbnail URL and last-update time.
 */
package app.invitation

import java.util.Date

data class Invitation(
	val meetingId: String,
	val fileUrl: String?,
	val thumbnailUrl: String?,
	val lastUpdated: Date?
)
